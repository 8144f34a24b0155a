/*
 * Shows one unsent post row, inflating its binding from the parent, and routes its two buttons to
 * a NewsCallback.
 */
package app.post.ui

import android.view.ViewGroup
import app.ui.image.BindingViewHolder
import app.extension.layoutInflater
import app.post.model.PostBackupInfo
import com.alsaria.social.databinding.HolderUnsentPostBinding
import social.callback.NewsCallback

class UnsentPostHolder(
    parent: ViewGroup,
    val clickListener: NewsCallback
) : BindingViewHolder<HolderUnsentPostBinding>(
    inflateBinding(parent)
) {

    companion object {
        @JvmField
        val viewType=0
        private fun inflateBinding(parent: ViewGroup): HolderUnsentPostBinding {
            return parent.layoutInflater.let { inflater ->
                HolderUnsentPostBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * Cancel drops the unsent post and its draft; republish sends it to the server again.
     */
    fun bind(post: PostBackupInfo) {
        // Cancel goes to onNewsItemClicked and republish to onNewsItemLongClicked, so the callback
        // must treat those two methods as these actions.
        binding.tvCancelPublish.throttleClick(function = UnsentPostClickAction(this, post))
        binding.tvRepublish.throttleClick {
            clickListener.onNewsItemLongClicked(post)
        }
    }
}
