package repository

/**
 * Thrown by a repository when a request fails. Without a message, the server's error body, as it
 * came, is the exception's message (callers read their own members from it).
 */
class RepositoryException(
    message: String? = null,
    val code: Int? = null,
    val errors: String? = null,
    val requestId: String? = null,
    val body: String? = null
) : Exception(message ?: body ?: errors)
