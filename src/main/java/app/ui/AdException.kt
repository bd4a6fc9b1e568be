/*
 * Exception for ad-loading or ad-showing failures, with a message and an optional cause.
 */
package app.ui

class AdException(
    message: String,
    cause: Exception? = null
) : Exception(message, cause)
