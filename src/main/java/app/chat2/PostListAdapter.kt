/*
 * Shows paged PostInfo items as list rows, each a PostListItemViewHolder that reports clicks to
 * the given callback. The diff callback matches items by postId and rebinds a row when the old and
 * new copies are not equal.
 */
package app.chat2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter as OrderAdapter
import app.post.ui.PostListItemViewHolder
import com.alsaria.social.mvvm.model.data.post.PostInfo
import social.callback.PostClickCallback

class PostListAdapter(private val listener: PostClickCallback) :
    OrderAdapter<PostInfo, RecyclerView.ViewHolder>(PostListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PostListItemViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PostListItemViewHolder).apply {
            // A null item, as Paging supplies for placeholders, throws on the non-null assertion.
            bindPost(getItem(position)!!)
        }
    }

    class PostListDiffCallback : DiffUtil.ItemCallback<PostInfo>() {
        override fun areItemsTheSame(oldItem: PostInfo, newItem: PostInfo): Boolean {
            return oldItem.postId == newItem.postId
        }

        override fun areContentsTheSame(oldItem: PostInfo, newItem: PostInfo): Boolean {
            return oldItem == newItem
        }
    }
}
