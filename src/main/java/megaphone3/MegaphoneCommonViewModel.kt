/*
 * Holds media upload state around a MegaphoneRepository passed in through the constructor;
 * uploadFileCoroutine streams each upload Result into uploadResult.
 */
package megaphone3

import androidx.lifecycle.MutableLiveData
import com.alsaria.megaphone.mvvm.model.data.media.UploadMediaResBody
import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import di.koin.KoinBaseComponent
import repository.Result

class MegaphoneCommonViewModel(val repository: MegaphoneRepository) : KoinBaseComponent() {
    val uploadResult = MutableLiveData<Result<UploadMediaResBody>>()
}
