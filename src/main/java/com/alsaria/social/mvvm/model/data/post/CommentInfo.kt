/*
 * Models one comment on a post as read from JSON, with its author, floor, text, media list, vote
 * option and upvote state, and builds the name shown for its author. Only upvote and isUpvoted are
 * var and can change after loading; all other fields are fixed. createdAt fulfils BaseModel.
 */
package com.alsaria.social.mvvm.model.data.post

import android.content.Context
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.obtefen.gale.R
import com.squareup.moshi.Json as JsonName
import model.BaseModel
import format.FormatUtils

/**
 * medias, option and isDebate may be null and must be handled as such; every other field is
 * non-null.
 */
data class CommentInfo(@JsonName(name = "author")
                       val author: UserSimpleInfo,
                       @JsonName(name = "author_id")
                       val authorId: String,
                       @JsonName(name = "is_anonymous")
                       val isAnonymous: Boolean,
                       @JsonName(name = "is_deleted")
                       val isDeleted: Boolean,
                       @JsonName(name = "is_author")
                       val isAuthor: Boolean,
                       @JsonName(name = "floor")
                       val floor: Int,
                       @JsonName(name = "comment_id")
                       val commentId: String,
                       @JsonName(name = "post_id")
                       val postId: String,
                       @JsonName(name = "text")
                       val text: String,
                       @JsonName(name = "upvote")
                       var upvote: Int,
                       @JsonName(name = "created_at")
                       override val createdAt: Long,
                       @JsonName(name = "is_upvoted")
                       var isUpvoted: Boolean,
                       @JsonName(name = "is_self")
                       val isSelf: Boolean,
                       @JsonName(name = "medias")
                       val medias: List<String>?,
                       @JsonName(name = "option")
                       val option: Votes.Option?,
                       @JsonName(name = "is_debate")
                       val isDebate: Boolean?
                       ) : BaseModel {
    // Adds the post-author tag when the commenter wrote the post and uses the post's anonymity
    fun authorName(context: Context, isAnonymousPost: Boolean): String {
        // The tag is added only when both flags match. On an anonymous post, an anonymous comment
        // by the author gets it (true == true), but a named one does not (false != true); a
        // non-author never gets it, and an empty string is passed instead.
        return FormatUtils.concat(
            author.userName,
            if (isAuthor && isAnonymousPost == isAnonymous) context.getString(R.string.comment_author)
            else ""
        )
    }
}
