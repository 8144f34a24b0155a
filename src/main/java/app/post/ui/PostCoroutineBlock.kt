package app.post.ui

import com.alsaria.social.mvvm.model.data.post.PostInfo
import kotlinx.coroutines.CoroutineScope

/** The job a debate holder runs for the post it shows: keeps the post in sync, as PostInfoViewHolder does. */
internal fun PostCoroutineBlock(holder: DebatePostHolder, post: PostInfo): suspend CoroutineScope.() -> Unit = {
    holder.viewModel.syncPost(post)
}
