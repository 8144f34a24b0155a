/*
 * Saves the current post as a draft, announces DraftSaved on PostFlowBus, then closes the screen.
 */
package app.post.callbacks

import com.alsaria.social.mvvm.view.post.CreatePostActivity
import event.post.PostFlowBus
import event.post.TrackerEvents

class CreatePostPublishLambda(private val activity: CreatePostActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.saveDraft()
        PostFlowBus.publish(TrackerEvents.DraftSaved)
        activity.finishActivity()
    }
}
