/*
 * Binds paged DatingChatInfo items as recommended-user tiles showing the user's first photo and
 * name. Rows are matched by chatId and rebound when their items are no longer equal, and a null
 * placeholder item leaves its row unbound. The listener passed to the adapter goes to each created
 * view holder. Tapping the photo triggers ChatInfoRetry through a throttled click.
 */
package dating.chat

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dating.LikeListener
import app.dating.ui.ChatInfoRetry
import app.dating.ui.MyRecommendUserViewHolder
import app.ui.image.loadImageUrlWithSize
import app.extension.throttleClick
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import dating.util.getFirstPhoto
import androidx.paging.PagingDataAdapter

class RecommendUserAdapter(val listener: LikeListener) : PagingDataAdapter<DatingChatInfo, RecyclerView.ViewHolder>(
    RecommendUserDiffCallback()
) {

    class RecommendUserDiffCallback : DiffUtil.ItemCallback<DatingChatInfo>() {

        override fun areItemsTheSame(oldItem: DatingChatInfo, newItem: DatingChatInfo): Boolean {
            return oldItem.chatId == newItem.chatId
        }

        override fun areContentsTheSame(oldItem: DatingChatInfo, newItem: DatingChatInfo): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MyRecommendUserViewHolder(parent, listener)
        return binding
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyRecommendUserViewHolder).let { viewHolder ->
            val item: DatingChatInfo? = getItem(position)
            item?.let { chatInfo ->
                val user = chatInfo.user
                viewHolder.binding.run {
                    // The photo and name are made visible on every bind, so a recycled holder
                    // shows them even if they were hidden before.
                    ivPhoto.isVisible = true
                    tvUserTag.isVisible = true
                    viewHolder.loadImageUrlWithSize(
                        ivPhoto,
                        url = user.getFirstPhoto(),
                    )
                    tvUserTag.text = user.name
                    viewHolder.throttleClick(ivPhoto, action = ChatInfoRetry(viewHolder, chatInfo))
                }
            }
        }
    }
}
