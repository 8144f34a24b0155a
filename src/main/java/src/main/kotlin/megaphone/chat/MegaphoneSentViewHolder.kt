/*
 * View holder for a sent megaphone chat message. It inflates its binding without attaching it to
 * the parent, and keeps the chat view model, the callback listener and a lifecycle coroutine scope
 * for its rows. A lazily built renderer and an optional coroutine Job sit alongside them.
 */
package megaphone.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import app.extension.layoutInflater
import app.text.createMarkwon
import com.alsaria.megaphone.databinding.HolderMegaphoneSentMessageBinding
import kotlinx.coroutines.Job
import megaphone.callback.MegaphoneChatCallback
import megaphone3.MegaphoneChatViewModel
import ui.base.ModelBindingSheet

internal class MegaphoneSentViewHolder(
    parent: ViewGroup,
    val chatViewModel: MegaphoneChatViewModel,
    val listener: MegaphoneChatCallback,
    val coroutineScope: LifecycleCoroutineScope
) : ModelBindingSheet<HolderMegaphoneSentMessageBinding>(
    // The binding is created through its generated static inflate(LayoutInflater, ViewGroup, Boolean)
    HolderMegaphoneSentMessageBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, parent.layoutInflater, parent, false) as HolderMegaphoneSentMessageBinding
) {

    /**
     * Null when no job is stored; holding the Job keeps a handle on that coroutine.
     */
    var timestampFormatter: Job? = null

    /**
     * Created on first access; hostScreen must be non-null by then or the !! throws.
     */
    val lazyContent = lazy { createMarkwon(hostScreen!!) }

    companion object {
        /**
         * Differs from RECEIVED_VIEW_TYPE (1) so the two holder kinds stay distinct.
         */
        const val SENT_VIEW_TYPE = 0
    }
}
