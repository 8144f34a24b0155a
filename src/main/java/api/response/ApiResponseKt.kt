/*
 * Yields a success's body, which throws if absent, and null for either failure kind.
 */
package api.response

fun <T> ApiResponse<out T>.getOrNull(): T? = when (this) {
    is ApiResponse.Success -> data
    is ApiResponseError, is ApiResponseException -> null
}
