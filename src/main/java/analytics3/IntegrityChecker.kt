package analytics3

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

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
		if (CrashShieldHandler.isObjectCrashing(this)) return false
		try {
			var prediction: String? = null
			if (!CrashShieldHandler.isObjectCrashing(this)) {
				try {
					// The model gets a zeroed 30-float array alongside the single text.
					prediction = ModelManager.predict(
						ModelManager.Task.MTML_INTEGRITY_DETECT,
						arrayOf(FloatArray(30) { 0f }), arrayOf(result)
					)
						?.get(0) ?: "none"
				} catch (e: Throwable) {
					CrashShieldHandler.handleThrowable(e, this)
					return false
				}
			}
			return "none" != prediction
		} catch (e: Throwable) {
			CrashShieldHandler.handleThrowable(e, this)
			return false
		}
	}
}
