/*
 * Shows paged company comments in a RecyclerView. The paging adapter diffs pages with
 * CommentDiffCallback, builds a CompanyCommentViewHolder for each row wired to the shared
 * listener, and binds each item with its company shown.
 */
package app.comment.ui

import androidx.paging.PagingDataAdapter as OrderAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.gale.mvvm.model.data.rate.CompanyComment
import listeners.IntLongListener
import viewholder.CompanyCommentViewHolder

class CommentListAdapter(private val listener: IntLongListener)
    : OrderAdapter<CompanyComment, RecyclerView.ViewHolder>(CommentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CompanyCommentViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item at this position must already be loaded, because a null placeholder makes the
        // !! throw.
        val item = getItem(position)!!
        (holder as CompanyCommentViewHolder).bind(item, showCompany = true)
    }

    class CommentDiffCallback : DiffUtil.ItemCallback<CompanyComment>() {
        /**
         * Rows count as the same comment when rateId matches. Contents are compared with equals,
         * so any changed field marks the row as changed.
         */
        override fun areItemsTheSame(oldItem: CompanyComment, newItem: CompanyComment) = oldItem.rateId == newItem.rateId
        override fun areContentsTheSame(oldItem: CompanyComment, newItem: CompanyComment) = oldItem == newItem
    }
}
