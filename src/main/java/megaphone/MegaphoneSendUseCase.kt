package megaphone

import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository

/**
 * The same MegaphoneRepository instance can be passed both here and to MegaphoneFetchUseCase.
 */
class MegaphoneSendUseCase( mpRepository: MegaphoneRepository
) {
    private val repository = mpRepository
}
