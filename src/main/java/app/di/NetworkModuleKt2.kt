@file:JvmName("NetworkModuleKt2")

package app.di

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/** Logs each HTTP call's request and response lines through Timber. */
fun createLoggingInterceptor(): HttpLoggingInterceptor =
    HttpLoggingInterceptor { message -> Timber.d(message) }.apply { level = HttpLoggingInterceptor.Level.BASIC }
