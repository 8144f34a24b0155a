/*
 * Wraps a failed Retrofit response, keeping its error body and mapping its HTTP status to a group
 * code by the same lookup as the success case; equality and hashing go through the response.
 */
package api.response

import errorcodes.ErrorCodeGroup
import retrofit2.Response

class ApiResponseError<T>(
    val response: Response<T>
) : ApiResponse<T>() {
    /**
     * With no matching group code, errorCode is 1.
     */
    val errorCode = ErrorCodeGroup.codes(61).firstOrNull {
        ErrorCodes.toStatusCode(it) == response.raw().code
    } ?: 1
    val errorBody = response.errorBody()

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ApiResponseError<*> && response == other.response)
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "[ApiResponse.Failure.Error-${ErrorCodes.toName(errorCode)}](errorResponse=$response)"
    }
}
