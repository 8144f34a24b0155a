/*
 * Pairs one PostInfo with a list of CommentInfo that may be null.
 */
package app.post.model

import com.alsaria.social.mvvm.model.data.post.CommentInfo
import com.alsaria.social.mvvm.model.data.post.PostInfo

data class PostAndCommentInfo(
        val post: PostInfo,
        val comments: List<CommentInfo>?
)
