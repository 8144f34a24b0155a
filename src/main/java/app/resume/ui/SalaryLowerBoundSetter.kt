/*
 * Stores each edit as-is in salaryLowerBoundState; no parsing or range check happens here.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

class SalaryLowerBoundSetter(
    private val salaryLowerBoundState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        salaryLowerBoundState.value = it
    }
}
