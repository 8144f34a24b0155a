/*
 * Click handler that forwards a save of the captured post, with its list position, when the user's
 * character type enables saving.
 */
package app.post.ui

import app.model.mapper.getCharacterType
import com.alsaria.social.mvvm.model.data.post.PostInfo

class SaveClickAction(
    private val postInfo: PostInfo,
    private val presenter: DebatePostHolder,
) : () -> Unit {
    override fun invoke() {
        val userInfoViewModel = presenter.userInfoLazy.value
        userInfoViewModel.userDetailInfo?.let {
            if (it.getCharacterType(presenter.hostScreen!!)?.enableSave == true) {
                // A holder with no adapter position drops the save.
                presenter.adapterPositionOrNull?.let { position ->
                    presenter.actions.onSave(position, this.postInfo)
                }
            }
        }
    }
}
