/*
 * Casts the two objects it is given as Any to serve three roles. As an image source, it casts
 * target to PostPresenter and host to PostView and returns the presenter handler's result. As an
 * action or image-change listener, it sends a picture-read event for the post through the comment
 * screen's service.
 */
package app.post

import app.action.ActionSource
import app.source.ImageSource
import app.view.PostView
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.post.CommentActivity
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import payloads.PostReadEvent

class PostActionHandler(private val target: Any?, private val host: Any) : ImageSource,
    ActionSource.ActionListener, OnImageChangeListener {

    // The comments screen's image viewer records a picture read on each image change.
    override fun onImageChange(position: Int) = onAction()

    override fun load(): Any? {
        val presenter = target as PostPresenter
        val view = host as PostView
        return presenter.handler.handle(view)
    }

    override fun onAction() {
        val activity = host as CommentActivity
        (target as PostInfo?)?.let {
            activity.alService.send(
                PostReadEvent(it.postId, PostReadEvent.ReadAction.Picture)
            )
        }
    }
}
