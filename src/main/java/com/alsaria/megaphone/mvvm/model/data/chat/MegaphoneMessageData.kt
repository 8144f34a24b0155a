/*
 * Wraps one page of messages and exposes the response's next value as its paging key.
 */
package com.alsaria.megaphone.mvvm.model.data.chat

import com.squareup.moshi.Json as JsonName
import paging.PagingKeyProvider as PagedData

data class MegaphoneMessageData(
    @JsonName(name = "data") val data: List<MegaphoneMessage>,
    @JsonName(name = "next") val next: String,
) : PagedData<String> {

    override val pagingKey get() = next
}
