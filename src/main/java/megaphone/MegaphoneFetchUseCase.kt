/*
 * Gives read access to a megaphone form by delegating directly to MegaphoneRepository, with no
 * logic of its own.
 */
package megaphone

import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import kotlinx.coroutines.flow.Flow
import repository.Result

class MegaphoneFetchUseCase(  mpRepository: MegaphoneRepository
) {
    private val repository = mpRepository

    /**
     * Repository errors and loading states arrive inside each emitted Result and are not handled
     * here.
     */
    fun getForm(formId: String): Flow<Result<MpForm>> = repository.getForm(formId)
}
