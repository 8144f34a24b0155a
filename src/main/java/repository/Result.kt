package repository

/**
 * Outcome of a repository request. Sealed, so a when over these three subclasses needs no else.
 */
sealed class Result<out T> {
    /** Loading */
    class Loading<T> : Result<T>()

    /** Request success */
    class Success<T>(@JvmField var data: T) : Result<T>()

    /** Request failure */
    class Failure<T>(@JvmField var code: Int? = null, @JvmField var message: String? = null) : Result<T>()
}
