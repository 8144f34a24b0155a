package step

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * The current step of the character update (UpdateCharacterActivity): national ID, then the
 * character (license) upload, then the review status.
 */
class UpdateStepViewModel : BaseViewModel() {
    enum class UpdateStep { UpdateNationalID, UpdateCharacter, ReviewStatus }

    val step = MutableLiveData<UpdateStep>()
}
