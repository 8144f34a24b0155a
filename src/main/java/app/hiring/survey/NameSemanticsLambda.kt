/*
 * Sets the content description "name" in the name field's semantics. One shared instance is
 * reused, so no new lambda is created on each composition.
 */
package app.hiring.survey

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class NameSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
		semanticsPropertyReceiver.contentDescription = "name"
	}

	companion object {
		val SHARED = NameSemanticsLambda()
	}
}
