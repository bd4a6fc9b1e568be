package app.ui

/**
 * A value being loaded: Loading, then Success with the data or Error with the failure. `Result` is
 * its untyped name (any Resource), and the Resource* names are the same three states.
 */
sealed class Resource<out T> : Result {
    class Loading : Resource<Nothing>()
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val error: Throwable) : Resource<Nothing>()

    typealias ResourceSuccess<T> = Success<T>
    typealias ResourceError<T> = Error
}

/** A Resource of any data, for callers that do not read the data. */
sealed interface Result {
    typealias ResourceLoading = Resource.Loading
    typealias ResourceSuccess = Resource.Success<*>
    typealias ResourceError = Resource.Error
}
