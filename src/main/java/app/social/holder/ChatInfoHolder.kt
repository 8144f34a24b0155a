/*
 * Row view holder whose binding is built by calling the generated binding class's static inflate
 * method through reflection, with attach-to-parent false so the list adds the row itself.
 */
package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderSocialChatInfoBinding
import org.koin.core.component.get
import social.callback.ChatCallback
import app.user.UserInfoViewModel

class ChatInfoHolder(parent: ViewGroup, val listener: ChatCallback) :
    BindingViewHolder<HolderSocialChatInfoBinding>(
        HolderSocialChatInfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderSocialChatInfoBinding
    ) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Looked up through Koin on first access, not when the holder is built.
     */
    private  val service by lazy {
        get<UserInfoViewModel>()
    }
}
