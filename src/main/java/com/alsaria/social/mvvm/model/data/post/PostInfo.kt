/*
 * Holds one post as received from JSON, with each property tied to its JSON key by the aliased
 * Moshi annotation and implementing BaseModel through createdAt. getAuthorName turns the author
 * and the anonymity flag into the name to show.
 */
package com.alsaria.social.mvvm.model.data.post

import android.content.Context
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.squareup.moshi.Json as JsonName
import model.BaseModel
import app.text.getAnonymousNameRes

/**
 * Only favoriteCount and isFavorited are var, so those two can be changed on an existing instance
 * after parsing. Every other property is fixed once built. The department and facility tags,
 * title, seq and votes may be null.
 */
data class PostInfo(
        @JsonName(name = "author") val author: UserSimpleInfo,
        @JsonName(name = "author_id") val authorId: String,
        @JsonName(name = "is_anonymous") val isAnonymous: Boolean,
        @JsonName(name = "is_deleted") val isDeleted: Boolean,
        @JsonName(name = "is_author") val isAuthor: Boolean,
        @JsonName(name = "post_id") val postId: String,
        @JsonName(name = "category") val category: String,
        @JsonName(name = "medias") val medias: List<String>,
        @JsonName(name = "departments_tag") val departmentsTag: List<String>?,
        @JsonName(name = "facility_tag") val facilityTag: List<String>?,
        @JsonName(name = "tags") val tags: List<String>,
        @JsonName(name = "text") val text: String,
        @JsonName(name = "upvote") val upvote: Int,
        @JsonName(name = "created_at") override val createdAt: Long,
        @JsonName(name = "favorited_at") val favoritedAt: Int?,
        @JsonName(name = "favorite_count") var favoriteCount: Int,
        @JsonName(name = "comments_count") val commentsCount: Int,
        @JsonName(name = "superlikes") val superlikes: Int,
        @JsonName(name = "is_upvoted") val isUpvoted: Int,
        @JsonName(name = "is_favited") var isFavorited: Boolean,
        @JsonName(name = "deleted_reason") val deletedReason: String?,
        @JsonName(name = "votes") val votes: Votes? = null,
        @JsonName(name = "shares") val shares: Int,
        @JsonName(name = "is_blocked") val isBlocked: Boolean,
        @JsonName(name = "title") val title: String?,
        @JsonName(name = "seq") val seq: Int?,
        @JsonName(name = "commentor_count") val commentorCount: Int,
        @JsonName(name = "is_detented") val isDetented: Boolean,
        @JsonName(name = "track_exposure") val trackExposure: Boolean?
) : BaseModel {
    // Needs a Context because the anonymous name is a string resource, and
    // author.getAnonymousNameRes picks which one.
    fun getAuthorName(context: Context): String {
        // An anonymous post still carries its full author object, so this flag alone keeps
        // userName from being shown.
        return if (isAnonymous) {
            context.getString(author.getAnonymousNameRes(context))
        } else {
            // Only non-anonymous posts show the stored userName as is.
            author.userName
        }
    }
}
