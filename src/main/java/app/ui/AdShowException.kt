package app.ui

/** An ad was loaded but could not be shown. */
class AdShowException(message: String) : Exception(message)
