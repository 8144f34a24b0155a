package hiring.viewmodel

import com.alsaria.social.mvvm.model.data.enums.career.TaiwanCity

class ContactCityUpdater(private val viewModel: EditResumeViewModel) : (TaiwanCity) -> Unit {
    /**
     * Keeps the observable state and the plain field on the same city.
     */
    override fun invoke(city: TaiwanCity) {
        viewModel._contactCityState.value = city
        viewModel.contactCity = city
    }
}
