/*
 * Shows posts through ListAdapter, matching items by postId and binding each row to the shared
 * click callback.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.post.ui.PostListItemViewHolder
import com.alsaria.social.mvvm.model.data.post.PostInfo
import social.callback.PostClickCallback

class PostAdapter(private val listener: PostClickCallback) : ListAdapter<PostInfo, RecyclerView.ViewHolder>(PostDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PostListItemViewHolder).bindPost(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder gets the same listener, so the callback must handle clicks from any row.
        return PostListItemViewHolder(parent, listener)
    }

    class PostDiffCallback : DiffUtil.ItemCallback<PostInfo>() {
        override fun areItemsTheSame(
            oldItem: PostInfo,
            newItem: PostInfo
        ): Boolean {
            // Posts with the same postId are treated as one row even if other fields differ, which
            // lets DiffUtil animate edits instead of remove and insert.
            return oldItem.postId == newItem.postId
        }

        override fun areContentsTheSame(oldItem: PostInfo, newItem: PostInfo): Boolean {
            // Contents are compared with equals; a false result rebinds the row.
            return oldItem == newItem
        }
    }
}
