/*
 * Pairs a category with an optional, changeable timestamp. Only those two fields have JSON names;
 * postCategoryType has none.
 */
package com.alsaria.social.mvvm.model.data.post

import app.category.PostCategoryType
import com.squareup.moshi.Json as JsonName

data class CategoryReadTimeInfo(
    @JsonName(name = "category")
    val category: String,
    @JsonName(name = "timestamp")
    var timestamp: Long?,
    val postCategoryType: PostCategoryType?
)
