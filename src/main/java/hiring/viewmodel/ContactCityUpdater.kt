/*
 * Callable that writes a chosen city to both residenceCity's value and currentResumeDistrict on
 * the view model.
 */
package hiring.viewmodel

import app.content.lists.District as TaiwanCity

class ContactCityUpdater(private val viewModel: EditResumeViewModel) : (TaiwanCity) -> Unit {
    override fun invoke(city: TaiwanCity) {
        viewModel.residenceCity.value = city
        viewModel.currentResumeDistrict = city
    }
}
