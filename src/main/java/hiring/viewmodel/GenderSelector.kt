/*
 * Callable that sets the gender to the genders entry at the index.
 */
package hiring.viewmodel

class GenderSelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel._gender.value = EditResumeViewModel.genders[index]
    }
}
