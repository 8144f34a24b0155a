/*
 * Wraps a single count, sent as the JSON body when upvoting a comment.
 */
package com.alsaria.social.mvvm.model.data.post

import com.squareup.moshi.Json as JsonName

data class UpvoteCommentReqBody (
    @JsonName(name = "count")
    val count: Int
)
