/*
 * Wraps a value as success, loading or error, where loading and error may still carry nullable
 * data.
 */
package com.jalvenex.vo

sealed class Resource<out T>{
    data class Success<out T>(val data: T): Resource<T>()
    data class Error<out T>(val exception: Exception, val data: T?): Resource<T>()
    data class Loading<out T>(val data: T?): Resource<T>()
}
