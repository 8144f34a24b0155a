package analytics3

import y9.f_2

/**
 * This class is responsible for launching integrity checks
 */
internal object IntegrityChecker {
	@JvmField
	var isInitialized = false
	@JvmField
	var isDisabled = false

	/**
	 * Runs the MTML_INTEGRITY_DETECT model on the given text
	 * @return false only when the model predicts "none" or the check is shut off after a crash
	 */
	fun isFlagged(result: String): Boolean {
		if (ia.a_2.b(this)) return false
		try {
			var prediction: String? = null
			if (!ia.a_2.b(this)) {
				try {
					// The model gets a zeroed 30-float array alongside the single text.
					prediction = f_2.f(
						f_2.a_2.MTML_INTEGRITY_DETECT,
						arrayOf(FloatArray(30) { 0f }), arrayOf(result)
					)
						?.get(0) ?: "none"
				} catch (e: Throwable) {
					ia.a_2.a(this, e)
				}
			}
			return "none" != prediction
		} catch (e: Throwable) {
			ia.a_2.a(this, e)
			return false
		}
	}
}
