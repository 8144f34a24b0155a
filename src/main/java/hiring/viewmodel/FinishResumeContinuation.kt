/*
 * Sends the resume's user data through the repository's patch call and collects the resulting
 * flow. Loading, Success and Failure are logged under the "hiring" tag. No state is changed, so
 * the caller only knows the call ended, not whether it succeeded.
 */
package hiring.viewmodel

import android.util.Log
import com.alsaria.auth.model.data.hiring.HiringUserData
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

// region finish
object FinishResumeContinuation {
    object PatchUserDataCollector: FlowCollector<Result<*>> {

        override suspend fun emit(value: Result<*>) {
            if(value is Result.Loading) {
                Log.i("hiring", "patch onStart")
            }
            else if(value is Result.Success) {
                Log.i("hiring", "patch finish!")
            }
            else if(value is Result.Failure) {
                // The message goes through toString, so a null message is logged as the text
                // "null".
                Log.i("hiring", value.message.toString())
            }
        }
    }

    suspend operator fun invoke(viewModel: EditResumeViewModel, userData: HiringUserData) {
        viewModel.getAuthRepo().patchHiringUserData(userData).collect(
            PatchUserDataCollector
        )
    }
}
// endregion
