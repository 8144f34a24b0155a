package megaphone

import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository

/**
 * Only keeps the injected repository, in a private field that callers cannot reach.
 */
class MegaphoneFetchUseCase(  mpRepository: MegaphoneRepository
) {
    private val repository = mpRepository


}
