/*
 * Callable that copies a district string into residenceDistrict's value and editingText, in that
 * order.
 */
package hiring.viewmodel

class ContactDistrictUpdater(private val viewModel: EditResumeViewModel) : (String) -> Unit {
    override fun invoke(district: String) {
        viewModel.residenceDistrict.value = district
        viewModel.editingText = district
    }
}
