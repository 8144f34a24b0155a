/*
 * Turns an ApiResponse into its data or a thrown exception: success returns the data, an error
 * response becomes a RepositoryException, and an exception result rethrows the exception it holds.
 */
package app.extension

import api.response.ApiResponse
import api.response.ApiResponseError
import api.response.ApiResponseException
import api.response.ErrorCodes
import mapper.ErrorMapper
import repository.RepositoryException

fun <T> ApiResponse<T>.unwrapOrThrow(): T = when (this) {
    is ApiResponse.Success -> data
    is ApiResponseError -> {
        // The error body is read once into a string and used both for parsing and in the
        // exception; the parsed fields stay null when there is no body.
        val body = errorBody?.string()
        val parsed = body?.let { ErrorMapper.toAlsariaError(it) }
        throw RepositoryException(
            code = ErrorCodes.toStatusCode(errorCode),
            errors = parsed?.error,
            requestId = parsed?.requestId,
            body = body
        )
    }
    is ApiResponseException -> throw exception
}

@JvmName("unwrapResponseOrThrow")
fun <T> unwrapOrThrow(response: ApiResponse<T>): T = response.unwrapOrThrow()
