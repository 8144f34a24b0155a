/*
 * One page of posts plus its next cursor; pagingKey exposes next so paging can request the
 * following page.
 */
package com.alsaria.social.mvvm.model.data.post

import com.squareup.moshi.Json as JsonName
import paging.PagingKeyProvider

data class PostData(
    @JsonName(name = "data")
    val data: List<PostInfo>,
    @JsonName(name = "next")
    val next: String
) : PagingKeyProvider<String> {
    override val pagingKey: String
        get() = next
}
