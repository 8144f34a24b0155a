/*
 * Callable that sets the shift policy to the shiftPolicies entry at the index.
 */
package hiring.viewmodel

class ShiftPolicySelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel._shiftPolicy.value = EditResumeViewModel.shiftPolicies[index]
    }
}
