/*
 * Draws the salary upper-bound text input bound to a nullable string state. Edits go through
 * SalaryUpperBoundSetter, and the field is capped at six characters and three lines.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.TextInputField as InputCore
import com.obtefen.gale.R

public final class SalaryUpperBoundField {
    private final val salaryState: MutableState<String?>
    public constructor(salaryState: MutableState<String?>) {
        this.salaryState = salaryState
    }

    @Composable
    public operator fun invoke(modifier: Modifier) {
        val salaryState = this.salaryState
        // A null salary shows as an empty field. The first keystroke stores a non-null string.
        val value = salaryState.value ?: ""
        val hint = stringResource(R.string.resume_salary_upper_bound_hint)
        // Keyed on salaryState, the same setter instance is reused across recompositions until a
        // different state object is passed.
        val onValueChange = remember(salaryState) { SalaryUpperBoundSetter(salaryState) }
        InputCore(
            modifier = modifier,
            value = value,
            onValueChange = onValueChange,
            maxLength = 6,
            placeholder = hint,
            maxLines = 3,
        )
    }

}
