package com.alsaria.social.mvvm.model.data.post

import ds.JsonName

/**
 * This body holds only the favorite flag and no post id.
 */
data class PostFavoriteReqBody(

    @JsonName("favorite")
    val favorite: Boolean
)
