package com.alsaria.social.mvvm.model.data.post

import ds.JsonName

/**
 * medias defaults to null, but isAnonymous has no default and must be passed.
 */
data class PostCommentReqBody(
    @JsonName("post_id")
    val postId: String,
    @JsonName("text")
    val text: String,
    @JsonName("medias")
    val medias: List<String>? = null,
    @JsonName("is_anonymous")
    val isAnonymous: Boolean
)
