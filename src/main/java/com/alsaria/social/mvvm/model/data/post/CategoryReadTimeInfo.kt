package com.alsaria.social.mvvm.model.data.post

import app.category.PostCategoryType
import ds.JsonName

/**
 * Only category and timestamp carry JsonName keys; timestamp is nullable and reassignable.
 */
data class CategoryReadTimeInfo(
    @JsonName("category")
    val category: String,
    @JsonName("timestamp")
    var timestamp: Long?,
    val postCategoryType: PostCategoryType?
)
