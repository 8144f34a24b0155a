/*
 * View holder for a sent chat message. It inflates its binding reflectively and exposes the chat
 * view model, the message callback and a lifecycle coroutine scope. The action classes and the
 * read-receipt helper reach the listener through the holder they are given.
 */
package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.text.createMarkwon
import chat.viewmodel.SocialChatViewModel
import com.alsaria.social.databinding.HolderSocialSentChatMessageBinding
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import social.callback.ChatMessageCallback
import app.user.UserInfoViewModel

class SocialSentMessageViewHolder(
    parent: ViewGroup,
    val chatViewModel: SocialChatViewModel,
    val listener: ChatMessageCallback,
    val coroutineScope: LifecycleCoroutineScope
) : BindingViewHolder<HolderSocialSentChatMessageBinding>(
    // Inflates the binding through its generated static inflate method.
    HolderSocialSentChatMessageBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, parent.layoutInflater, parent, false) as HolderSocialSentChatMessageBinding
) {


    /**
     * Built on first access and reused afterwards. hostScreen must be non-null at that point, or
     * !! throws.
     */
    internal val markwon by lazy {
        createMarkwon(hostScreen!!)
    }

    /**
     * Resolved lazily by Koin on first access, not when the holder is constructed.
     */
    val viewModel: UserInfoViewModel by inject()

    var pendingJob: Job? = null

}
