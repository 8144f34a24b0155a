/*
 * Sets the education state's degree from the degreeTypes entry at the given index, copying the
 * current state so its other fields stay unchanged.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.Education

class DegreeSelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val current = viewModel._educationState.value
        viewModel._educationState.value =
            current.copy(degree = EditResumeViewModel.degreeTypes[index])
    }
}
