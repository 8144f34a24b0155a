/*
 * Click handler that asks the holder's actions to open the captured post's detail.
 */
package app.post.ui

import com.alsaria.social.mvvm.model.data.post.PostInfo

class PostDetailAction(
    private val postInfo: PostInfo,
    private val presenter: DebatePostHolder,
) : () -> Unit {
    override fun invoke() {
        presenter.actions.onDetail(this.postInfo)
    }
}
