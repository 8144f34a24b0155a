package com.alsaria.megaphone.mvvm.model.data.chat

import json.JsonName
import paging.PagedData

data class MegaphoneMessageData(
    @JsonName("data") val data: List<MegaphoneMessage>,
    @JsonName("next") val next: String,
) : PagedData<String> {

    /**
     * The next field serves as the key for requesting the following page.
     */
    override val pagingKey get() = next
}
