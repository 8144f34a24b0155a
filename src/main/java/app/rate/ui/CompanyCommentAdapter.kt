/*
 * Lists company comments through a ListAdapter. Every holder shares the adapter's listener, and
 * every comment is bound with showCompany set to false.
 */
package app.rate.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obtefen.gale.mvvm.model.data.rate.CompanyComment
import listeners.IntLongListener
import viewholder.CompanyCommentViewHolder

class CompanyCommentAdapter(
    val listener: IntLongListener
) : ListAdapter<
    CompanyComment,
    CompanyCommentViewHolder
>(
    CommentDiffCallback()
) {

    // Two comments count as the same row when their rateId matches, and such a row is rebound only
    // when the two comments are not equal.
    class CommentDiffCallback : DiffUtil.ItemCallback<CompanyComment>() {
        override fun areItemsTheSame(oldItem: CompanyComment, newItem: CompanyComment): Boolean {
            return oldItem.rateId == newItem.rateId
        }

        override fun areContentsTheSame(oldItem: CompanyComment, newItem: CompanyComment): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyCommentViewHolder {
        return CompanyCommentViewHolder(parent, listener = listener)
    }

    override fun onBindViewHolder(holder: CompanyCommentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, showCompany = false)
    }

}
