/*
 * Callable that sets the onboard time to the onboardOptions entry at the index.
 */
package hiring.viewmodel

class OnboardSelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel._onboardTime.value = EditResumeViewModel.onboardOptions[index]
    }
}
