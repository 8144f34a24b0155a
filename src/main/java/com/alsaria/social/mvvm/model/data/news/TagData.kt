/*
 * Moshi-mapped pair of a nullable tag string and a picture string.
 */
package com.alsaria.social.mvvm.model.data.news

import com.squareup.moshi.Json as JsonName

data class TagData(
    @JsonName(name = "tag")
    val tag: String?,
    @JsonName(name = "picture")
    val picture: String?
)
