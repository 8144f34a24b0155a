package app.post.ui

import android.view.ViewGroup
import app.extension.layoutInflater
import app.ui.image.BindingViewHolder
import com.alsaria.social.databinding.HolderDeletedCommentBinding

/**
 * Row of a comment that was deleted; the adapter fills in its text.
 */
class DeletedCommentViewHolder(binding: HolderDeletedCommentBinding) :
    BindingViewHolder<HolderDeletedCommentBinding>(binding) {

    companion object {
        fun newInstance(parent: ViewGroup) = DeletedCommentViewHolder(
            HolderDeletedCommentBinding.inflate(parent.layoutInflater(), parent, false)
        )
    }
}
