package com.alsaria.social.mvvm.model.data.post

import android.content.Context
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.obtefen.gale.R
import ds.JsonName
import hj.BaseModel
import r2.FormatUtils

/**
 * Only upvote and isUpvoted are var, so a vote can update this object in place; medias, option and
 * isDebate may be null.
 */
data class CommentInfo(@JsonName("author")
                       val author: UserSimpleInfo,
                       @JsonName("author_id")
                       val authorId: String,
                       @JsonName("is_anonymous")
                       val isAnonymous: Boolean,
                       @JsonName("is_deleted")
                       val isDeleted: Boolean,
                       @JsonName("is_author")
                       val isAuthor: Boolean,
                       @JsonName("floor")
                       val floor: Int,
                       @JsonName("comment_id")
                       val commentId: String,
                       @JsonName("post_id")
                       val postId: String,
                       @JsonName("text")
                       val text: String,
                       @JsonName("upvote")
                       var upvote: Int,
                       @JsonName("created_at")
                       override val createdAt: Long,
                       @JsonName("is_upvoted")
                       var isUpvoted: Boolean,
                       @JsonName("is_self")
                       val isSelf: Boolean,
                       @JsonName("medias")
                       val medias: List<String>?,
                       @JsonName("option")
                       val option: Votes.Option?,
                       @JsonName("is_debate")
                       val isDebate: Boolean?
                       ) : BaseModel {
    // Adds the post-author tag when the commenter wrote the post and uses the post's anonymity
    fun authorName(context: Context, isAnonymousPost: Boolean): String {
        // Example: the author comments openly on an anonymous post, so isAnonymous differs from
        // isAnonymousPost and an empty suffix is passed. The name then shows without the author
        // tag.
        return FormatUtils.combineName(
            author.userName,
            if (isAuthor && isAnonymousPost == isAnonymous) context.getString(R.string.comment_author)
            else ""
        )
    }
}
