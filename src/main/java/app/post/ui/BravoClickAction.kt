/*
 * Click handler that sends a bravo on the captured post to the holder's actions when the current
 * user may bravo.
 */
package app.post.ui

import app.model.mapper.getCharacterType
import com.alsaria.social.mvvm.model.data.post.PostInfo

class BravoClickAction(
    private val postInfo: PostInfo,
    private val presenter: DebatePostHolder,
) : () -> Unit {
    override fun invoke() {
        val userInfoViewModel = presenter.userInfoLazy.value
        userInfoViewModel.userDetailInfo?.let {
            // Missing user details, a null character type or a false flag all drop the click
            // silently.
            if (it.getCharacterType(presenter.hostScreen!!)?.enableBravo == true) {
                presenter.actions.onBravo(this.postInfo)
            }
        }
    }
}
