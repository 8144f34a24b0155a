/*
 * Replaces the name state with each new text value as given, without trimming or validation.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

public final class ValueChangeSetter : (String) -> Unit {
    private final val nameState: MutableState<String>
    public constructor(nameState: MutableState<String>) {
        this.nameState = nameState
    }

    public override operator fun invoke(updated: String) {
        this.nameState.value = updated
    }

}
