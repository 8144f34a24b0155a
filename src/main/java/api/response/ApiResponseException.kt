/*
 * Wraps a thrown exception as an ApiResponse, keeping its localized message for toString; two
 * instances are equal when their exceptions are equal.
 */
package api.response

class ApiResponseException<T>(
    val exception: Throwable
) : ApiResponse<T>() {
    val message = exception.localizedMessage

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ApiResponseException<*> && exception == other.exception)
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "[ApiResponse.Failure.Exception](message=$message)"
    }
}
