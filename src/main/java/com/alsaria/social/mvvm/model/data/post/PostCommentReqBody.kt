/*
 * Request body for posting a comment on a post; medias defaults to null, while isAnonymous must
 * always be given.
 */
package com.alsaria.social.mvvm.model.data.post

import com.squareup.moshi.Json as JsonName

data class PostCommentReqBody(
    @JsonName(name = "post_id")
    val postId: String,
    @JsonName(name = "text")
    val text: String,
    @JsonName(name = "medias")
    val medias: List<String>? = null,
    @JsonName(name = "is_anonymous")
    val isAnonymous: Boolean
)
