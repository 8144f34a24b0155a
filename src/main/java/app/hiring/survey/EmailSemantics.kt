/*
 * Gives the email field the test tag "email" so UI tests can find it.
 */
package app.hiring.survey

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object EmailSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "email"
    }
}
