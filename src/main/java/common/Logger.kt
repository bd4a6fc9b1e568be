package common

import timber.log.Timber

/**
 * The app's log, written through Timber (silent until a tree is planted). AppLog and DebugLogger
 * are other names for it.
 */
object Logger {
    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun log(message: String) = d(message)

    @JvmStatic
    fun error(e: Throwable, message: String) = Timber.e(e, message)

    @JvmStatic
    fun logException(e: Throwable, message: String) = error(e, message)

    @JvmStatic
    fun logMessage(message: String) = Timber.e(message)
}
