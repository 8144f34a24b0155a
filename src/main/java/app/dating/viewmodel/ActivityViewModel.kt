package app.dating.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * Shared by the sign-up screen and its step fragments: each step moves the wizard on by setting
 * registrationStep, which the activity observes.
 */
class ActivityViewModel : BaseViewModel() {

    val registrationStep = MutableLiveData<RegistrationStep>()

    enum class RegistrationStep {
        Name,
        BirthDate,
        Gender,
        SelfTags,
        Photo
    }
}
