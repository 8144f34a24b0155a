/*
 * Request body with one flag, serialized under the JSON key favorite.
 */
package com.alsaria.social.mvvm.model.data.post

import com.squareup.moshi.Json as JsonName

data class PostFavoriteReqBody(

    @JsonName(name = "favorite")
    val favorite: Boolean
)
