/*
 * Starts deleting the current user's draft in the view model's scope, then finishes the activity
 * without waiting for the deletion.
 */
package app.post.callbacks

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutine.DeleteDraftContinuation
import com.alsaria.social.mvvm.view.post.CreatePostActivity
import kotlinx.coroutines.launch

class CreatePostUserLambda(private val activity: CreatePostActivity) :
    Function0<Unit> {
    override fun invoke() {
        with(activity) {
            viewModel.viewModelScope.launch(
                block = DeleteDraftContinuation(
                    viewModel,
                    userRepository.getUserDetailInfo()?.userId ?: ""
                )
            )
        }
        activity.finishActivity()
    }

}
