package com.alsaria.social.mvvm.model.data.post

import ds.JsonName
import hj.PagingKeyProvider

data class PostData(
    @JsonName("data")
    val data: List<PostInfo>,
    @JsonName("next")
    val next: String
) : PagingKeyProvider<String> {
    /**
     * The paging key is the next value, returned unchanged.
     */
    override fun getPagingKey(): String {
        return next
    }
}
