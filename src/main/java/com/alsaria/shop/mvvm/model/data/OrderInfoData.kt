package com.alsaria.shop.mvvm.model.data

import json.JsonName
import paging.PagingContent

data class OrderInfoData(
    @JsonName("data") val data: List<OrderInfo>,
    @JsonName("next") val next: Int?
) : PagingContent<Int?> {
    /**
     * The paging key is next, so a null next gives a null key.
     */
    override val pagingKey: Int?
        get() = next
}
