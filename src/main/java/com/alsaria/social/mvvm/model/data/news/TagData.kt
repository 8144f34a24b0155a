package com.alsaria.social.mvvm.model.data.news

import json.JsonName

/**
 * Both fields are nullable, so callers must handle a missing tag or picture.
 */
data class TagData(
    @JsonName(name = "tag")
    val tag: String?,
    @JsonName(name = "picture")
    val picture: String?
)
