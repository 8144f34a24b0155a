/*
 * Resets the composed post by clearing it in the view model.
 */
package app.post.callbacks

import com.alsaria.social.mvvm.view.post.CreatePostActivity

class CreatePostResetLambda(private val activity: CreatePostActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.viewModel.clearPost()
    }

}
