package app.post2

import app.post.callbacks.BasePostsFragment
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import payloads.PostReadEvent

class PostInfoAction(val view: BasePostsFragment<*>, val postInfo: PostInfo) : OnImageChangeListener {
        override fun onImageChange(position: Int) {
                // Records a picture read for this post each time the viewer shows another image.
                view.alService.send(PostReadEvent(postInfo.postId, PostReadEvent.ReadAction.Picture))
        }
}
