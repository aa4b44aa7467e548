/*
 * Exception that carries only a message string, with no cause attached.
 */
package com.jalvenex.network

class ApiException(msg: String) : Exception(msg)
