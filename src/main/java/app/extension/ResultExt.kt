package app.extension

import api.response.ApiResponse
import api.response.ErrorCodes
import mapper.ErrorMapper
import repository.RepositoryException

fun <T> ApiResponse<T>.unwrapOrThrow(): T = when (this) {
    is ApiResponse.Success -> data
    is ApiResponse.Error -> {
        // Without an error body, errors and requestId stay null, and the code is still normalized.
        // Exception cases rethrow the original throwable.
        val parsed = errorBody?.let { ErrorMapper.toAlsariaError(it) }
        throw RepositoryException(
            code = ErrorCodes.normalize(errorCode),
            errors = parsed?.error,
            requestId = parsed?.requestId
        )
    }
    is ApiResponse.Exception -> throw exception
}
