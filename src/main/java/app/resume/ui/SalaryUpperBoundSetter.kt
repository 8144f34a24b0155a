/*
 * Writes each edited salary string into the nullable state unchanged, so clearing the field stores
 * "", not null.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

public final class SalaryUpperBoundSetter : (String) -> Unit {
    private final val salaryState: MutableState<String?>
    public constructor(salaryState: MutableState<String?>) {
        this.salaryState = salaryState
    }

    public override operator fun invoke(updated: String) {
        this.salaryState.value = updated
    }

}
