/*
 * Sets the work type to the workTypes entry at the index.
 */
package hiring.viewmodel

class WorkTypeSelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel._workType.value = EditResumeViewModel.workTypes[index]
    }
}
