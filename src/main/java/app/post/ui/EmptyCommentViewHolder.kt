package app.post.ui

import app.ui.image.BindingViewHolder
import com.alsaria.social.databinding.HolderEmptyCommentBinding

/**
 * Placeholder row shown when a post has no comments.
 */
class EmptyCommentViewHolder(binding: HolderEmptyCommentBinding) :
    BindingViewHolder<HolderEmptyCommentBinding>(binding)
