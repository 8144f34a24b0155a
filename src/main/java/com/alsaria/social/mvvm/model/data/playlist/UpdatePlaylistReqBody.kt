/*
 * Moshi request body that wraps a new name and privacy flag in a single "updater" object, shaped
 * like the sketch below.
 */
package com.alsaria.social.mvvm.model.data.playlist

import com.squareup.moshi.Json as JsonName

/**
 *     "updater": {
"name": "xxx",
"is_private": true
}
 */

data class UpdatePlaylistReqBody(
    @JsonName(name = "updater")
    val updater: Updater
) {
    data class Updater(
        @JsonName(name = "name")
        val name: String,
        @JsonName(name = "is_private")
        val isPrivate: Boolean,
    )
}
