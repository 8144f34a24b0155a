/*
 * Holds one page of chat summaries together with the cursor for the next page.
 */
package com.alsaria.megaphone.mvvm.model.data.chat

import com.squareup.moshi.Json as JsonName
import paging.PagingKeyProvider as Paged

data class MegaphoneChatData(
    @JsonName(name = "data") val data: List<MegaphoneChatInfo>,
    @JsonName(name = "next") val next: String
) : Paged<String> {
    /**
     * Exposes next unchanged as the paging key.
     */
    override val pagingKey: String get() = next
}
