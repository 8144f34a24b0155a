/*
 * Switch callback that records whether the person is still at school.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

class AtSchoolChangedHandler(
    private val atSchool: MutableState<Boolean>,
    private val graduationDate: MutableState<Long?>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        atSchool.value = it
        // Being at school means no graduation yet, so any set date is dropped; switching off
        // leaves the date as it was.
        if (it) graduationDate.value = null
    }
}
