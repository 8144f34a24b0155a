/*
 * Sends the answers to a megaphone form through MegaphoneRepository and adds no logic of its own.
 */
package megaphone

import com.alsaria.megaphone.mvvm.model.data.form.MpFormAnswer
import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import kotlinx.coroutines.flow.Flow
import repository.Result

class MegaphoneSendUseCase( mpRepository: MegaphoneRepository
) {
    private val repository = mpRepository

    /**
     * The answer list and form id pass through unchecked, and the outcome is reported only as
     * Result values in the Flow.
     */
    fun postForm(formId: String, answers: List<MpFormAnswer>): Flow<Result<Unit>> =
        repository.postForm(formId, answers)
}
