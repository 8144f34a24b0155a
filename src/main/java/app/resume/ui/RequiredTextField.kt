/*
 * Composable body of a required text input: it shows the current string, displays a must-be-filled
 * hint, and writes edits back into the same state. The change callback is remembered across
 * recompositions and rebuilt only when the state instance changes, so the input field receives the
 * same lambda between passes.
 */
package app.resume.ui

import androidx.compose.ui.Modifier
import app.dialog.InputFields
import app.resources.StringResources
import app.runtime.MutableValue
import app.runtime.UiComposer
import com.obtefen.gale.R

class RequiredTextField(
    private val valueState: MutableValue<String>
) : (Modifier, UiComposer, Int) -> Unit {
    override fun invoke(modifier: Modifier, composer: UiComposer, changed: Int) {
        var flags = changed
        // If the caller left the modifier bits unset, ask the composer whether the modifier
        // changed and record 4 when it did or 2 when it did not.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.changed(modifier)) 4 else 2)
        }
        // When the masked flags equal 18 and the composer allows skipping, this pass emits
        // nothing.
        if ((flags and 0x5b) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val state = valueState
            val initial = state.value
            val hint = StringResources.stringResource(R.string.resume_must_filled, composer)
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(state)
            var onValueChange = composer.rememberedValue()
            // The change handler is only recreated when the state instance changes
            if (stateChanged || onValueChange === UiComposer.Companion.Empty) {
                onValueChange = RequiredFieldValueChange(state)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            InputFields.InputFieldCore(
                modifier, initial, 0L, 0, 0, 0, onValueChange as Function1<String, Unit>, 10, hint,
                0L, 0L, false, 0, 0, null, false, 0, 0, composer,
                (flags and 0xe) or 0xc00000, 0, 261692
            )
        }
    }
}
