/*
 * A row holder for received chat messages that exposes the click callback the action classes call,
 * a lazily built Markwon renderer and a Koin-injected user view model.
 */
package app.social.holder

import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.text.createMarkwon
import app.user.UserInfoViewModel
import com.alsaria.social.databinding.HolderSocialReceivedChatMessageBinding
import org.koin.core.component.inject
import social.callback.ChatMessageCallback

class ChatReceivedViewHolder(
    parent: ViewGroup,
    val listener: ChatMessageCallback,
) : BindingViewHolder<HolderSocialReceivedChatMessageBinding>(
    HolderSocialReceivedChatMessageBinding.inflate(parent.layoutInflater, parent, false)
) {

    /**
     * The renderer is built on first access from hostScreen, so hostScreen must be non-null by
     * then or the !! throws.
     */
    internal val markwon by lazy {
        createMarkwon(hostScreen!!)
    }

    internal val userInfoViewModel : UserInfoViewModel by inject()


}
