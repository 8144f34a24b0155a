/*
 * Wraps a successful Retrofit response, matching its HTTP status to a code from an error-code
 * group and exposing the body lazily, while equality and hashing delegate to the wrapped response.
 */
package api.response

import errorcodes.ErrorCodeGroup
import retrofit2.Response
import httpstatus.NoContentException

sealed class ApiResponse<out T> {

    class Success<T>(
        val response: Response<T>
    ) : ApiResponse<T>() {
        /**
         * Takes the first group code whose status matches the raw HTTP status, falling back to 1
         * when none matches.
         */
        val code = ErrorCodeGroup.codes(61).firstOrNull {
            ErrorCodes.toStatusCode(it) == response.raw().code
        } ?: 1

        /**
         * Lazy, so a missing body throws only when data is first read; toString reads the body
         * itself.
         */
        val data by lazy {
            response.body() ?: throw NoContentException(ErrorCodes.toStatusCode(code))
        }

        override fun equals(other: Any?): Boolean {
            return this === other || (other is Success<*> && response == other.response)
        }

        override fun hashCode(): Int {
            return response.hashCode()
        }

        override fun toString(): String {
            return "[ApiResponse.Success](data=${response.body()})"
        }

    }

}
