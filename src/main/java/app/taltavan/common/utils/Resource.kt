package app.taltavan.common.utils

/**
 * The outcome of one API call: data on success, the error text otherwise.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(message: String) : Resource<T>(null, message)
}
