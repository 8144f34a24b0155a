/*
 * Submits the post and finishes the create-post screen when invoked.
 */
package app.post.callbacks

import com.alsaria.social.mvvm.view.post.CreatePostActivity

class CreatePostActionLambda(private val activity: CreatePostActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.submitPostAndFinish()
    }
}
