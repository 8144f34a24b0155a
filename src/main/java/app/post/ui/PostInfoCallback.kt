/*
 * Click handler that passes the captured post to the holder's edit action.
 */
package app.post.ui

import com.alsaria.social.mvvm.model.data.post.PostInfo

class PostInfoCallback(
    private val postInfo: PostInfo,
    private val presenter: DebatePostHolder,
) : () -> Unit {
    override fun invoke() {
        presenter.actions.onEdit(this.postInfo)
    }
}
