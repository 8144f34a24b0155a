package api.response

/**
 * The raw HTTP codes that ResultCall reads as success (2xx); every other code is an
 * ApiResponseError.
 */
val SuccessCodes: IntRange = 200..299
