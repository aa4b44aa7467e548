// Stand-in for Play Core's Task (Play Core is not served here): a finished task holding its result.
package com.google.android.play.core.tasks

class Task<T>(val result: T?) {
    fun interface OnSuccessListener<T> {
        fun onSuccess(result: T?)
    }

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = apply { listener.onSuccess(result) }
}
