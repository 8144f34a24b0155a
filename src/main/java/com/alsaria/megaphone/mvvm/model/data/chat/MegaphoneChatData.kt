package com.alsaria.megaphone.mvvm.model.data.chat

import json.JsonName
import paging.Paged

data class MegaphoneChatData(
    @JsonName("data") val data: List<MegaphoneChatInfo>,
    @JsonName("next") val next: String
) : Paged<String> {
    /**
     * The next cursor from the response is returned unchanged as the paging key. It is non-null.
     */
    override fun getPagingKey(): String = next
}
