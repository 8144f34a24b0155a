package repository

/**
 * Thrown by a repository when a request fails. Without a message, the server's error text is
 * the exception's message.
 */
class RepositoryException(
    message: String? = null,
    val code: Int? = null,
    val errors: String? = null,
    val requestId: String? = null
) : Exception(message ?: errors)
