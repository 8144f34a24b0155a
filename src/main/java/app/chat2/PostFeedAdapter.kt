/*
 * Shows paged PostInfo items, using a debate holder when the post's votes are flagged as a debate
 * and a plain post holder otherwise. voteOption and toggleFavorite change the loaded item object
 * in place through snapshot(). They then call notifyItemChanged so only that row rebinds with the
 * changed object.
 */
package app.chat2

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter as OrderAdapter
import app.post.ui.DebatePostHolder
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.Votes
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder
import social.callback.PostCallback

class PostFeedAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val viewModel: PostViewModel,
    private val onClickListener: PostCallback
) : OrderAdapter<PostInfo, RecyclerView.ViewHolder>(PostFeedDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_POST -> PostInfoViewHolder(
                parent, lifecycleCoroutineScope, viewModel, onClickListener
            )
            VIEW_TYPE_DEBATE -> DebatePostHolder(
                parent, lifecycleCoroutineScope, viewModel, onClickListener
            )
            else -> throw Exception("unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Requires a loaded item at this position, because a null item, as Paging supplies for
        // placeholders, throws on the non-null assertion.
        getItem(position)!!.apply {
            // A holder of any other type is left unbound.
            when (holder) {
                is PostInfoViewHolder -> holder.bindPost(this)
                is DebatePostHolder -> holder.bindPost(this)
            }
        }
    }

    fun voteOption(index: Int, option: Votes.Option) {
        snapshot()[index]?.apply {
            votes?.apply {
                // Only the option whose id matches is updated. If no option matches, or votes or
                // options is null, nothing changes and no redraw happens.
                this.options?.firstOrNull {
                    it.id == option.id
                }?.let { votedOption ->
                    isVoted = true
                    total++
                    votedOption.isVoted = true
                    // A null count is treated as zero, so null becomes 1 and 4 becomes 5, while
                    // the post's total also rises by one.
                    votedOption.voted = votedOption.voted?.let { it + 1 } ?: 1
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun toggleFavorite(index: Int) {
        snapshot()[index]?.also {
            it.isFavorited = ! it.isFavorited
            // The count follows the new state, so turning the favorite on adds one and turning it
            // off subtracts one.
            if (! it.isFavorited) {
                it.favoriteCount -= 1
            } else {
                it.favoriteCount += 1
            }
            notifyItemChanged(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)!!.run {
            // A null votes or a null isDebate both fall through to the plain post layout.
            when(votes?.isDebate) {
                true -> VIEW_TYPE_DEBATE
                else -> VIEW_TYPE_POST
            }

        }
    }

    class PostFeedDiffCallback : DiffUtil.ItemCallback<PostInfo>() {
        override fun areItemsTheSame(oldItem: PostInfo, newItem: PostInfo): Boolean {
            return oldItem.postId == newItem.postId
        }

        override fun areContentsTheSame(oldItem: PostInfo, newItem: PostInfo): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val VIEW_TYPE_POST = 1
        private const val VIEW_TYPE_DEBATE = 2
    }
}
