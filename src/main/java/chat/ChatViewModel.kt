package chat

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * The current step of the three-step registration (RegistrationInfoFragment), shared by the
 * login activity and the registration fragments.
 */
class ChatViewModel : BaseViewModel() {
    enum class RegistrationStep { Name, NationalID, Character }

    val currentStep = MutableLiveData<RegistrationStep>()
}
