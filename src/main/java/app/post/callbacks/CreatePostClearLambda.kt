/*
 * Clears the post being composed through the view model.
 */
package app.post.callbacks

import com.alsaria.social.mvvm.view.post.CreatePostActivity

class CreatePostClearLambda(private val activity: CreatePostActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.viewModel.clearPost()
    }

}
