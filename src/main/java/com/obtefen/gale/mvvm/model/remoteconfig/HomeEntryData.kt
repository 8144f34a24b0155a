package com.obtefen.gale.mvvm.model.remoteconfig

import ds.q_2

/**
 * One element of the top_entries JSON list, keyed by its annotations (zh_name fills zhName).
 */
data class HomeEntryData(
    @q_2(name = "key")
    val key: String,
    @q_2(name = "value")
    val value: String,
    @q_2(name = "zh_name")
    val zhName: String,
    @q_2(name = "en_name")
    val enName: String,
    @q_2(name = "paging")
    val paging: Boolean
)
