/*
 * Callable that sets the employment status to the employmentStatuses entry at the given index.
 */
package hiring.viewmodel

class EmploymentStatusSelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel._employmentStatus.value =
            EditResumeViewModel.employmentStatuses[index]
    }
}
