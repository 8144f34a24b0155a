package app.post2

import actions.Actions
import app.post.callbacks.BasePostsFragment
import com.alsaria.social.mvvm.model.data.post.PostInfo
import image.ImageSource
import payloads.PostReadEvent

class PostInfoAction(val view: BasePostsFragment, val postInfo: PostInfo) : ImageSource<ButtonKt>, Actions.Action {
        override fun perform() {
                // Records a picture read for this post; the ButtonKt overload below sends nothing.
                view.alService.send(PostReadEvent(postInfo.postId, PostReadEvent.ReadAction.Picture))
        }

        override fun invoke(p1: ButtonKt) {
        }
}
