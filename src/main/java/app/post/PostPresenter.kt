package app.post

import app.view.PostView

/**
 * Presents a post in a [PostView] through its [handler].
 */
interface PostPresenter {
    val handler: Handler

    fun interface Handler {
        fun handle(view: PostView): Any?
    }
}
