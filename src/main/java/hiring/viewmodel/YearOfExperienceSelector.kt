/*
 * Sets years of experience from the yearsOfExperience entry at the given index.
 */
package hiring.viewmodel

class YearOfExperienceSelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel._yearsOfExperience.value =
            EditResumeViewModel.yearsOfExperience[index]
    }
}
