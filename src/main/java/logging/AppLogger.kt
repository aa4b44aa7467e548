package logging

import timber.log.Timber

/**
 * The app's one logger, over Timber. Callers reach it directly or through the views `log`,
 * `logger`, `writer` and `instance`, which are this same object.
 */
object AppLogger {
    @JvmField
    val instance: AppLogger = this
    val log: AppLogger get() = this
    val logger: AppLogger get() = this
    val writer: AppLogger get() = this

    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun log(t: Throwable?, message: String?) = Timber.e(t, message)
    fun d(message: String?) = Timber.d(message)
    fun debug(message: String?) = Timber.d(message)
    fun i(message: String?) = Timber.i(message)
    fun info(message: String?) = Timber.i(message)
    fun w(message: String?) = Timber.w(message)
    fun w(t: Throwable?, message: String?) = Timber.w(t, message)
    fun warn(message: String?) = Timber.w(message)
    fun logWarning(message: String?, vararg args: Any?) = Timber.w(message, *args)
    fun e(message: String?) = Timber.e(message)
    fun e(t: Throwable?, message: String?) = Timber.e(t, message)
    fun error(message: String?) = Timber.e(message)
    fun error(t: Throwable?, message: String?) = Timber.e(t, message)
    fun logError(t: Throwable?, message: String?) = Timber.e(t, message)
}
