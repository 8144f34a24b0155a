/*
 * The states a request moves through: loading, loaded with data, or failed with an optional code
 * and message.
 */
package wj

sealed class Result<out T> {
	/** Loading */
	class Loading<T> : Result<T>()

	/** Request success */
	data class OnLoaded<T>(var data: T) : Result<T>()

	/** Request failure */
	data class OnFailed<T>(var code: Int? = null, var message: String? = null) : Result<T>()
}
