package com.alsaria.social.mvvm.model.data.post

import json.JsonName

data class Votes(
    @JsonName("total")
    var total: Int,
    @JsonName("is_voted")
    var isVoted: Boolean,
    @JsonName("duration")
    var duration: Long?,
    @JsonName("remaining_time")
    var remainingTime: Long?,
    @JsonName("options")
    val options: List<Option>? = null,
    @JsonName("is_debate")
    var isDebate: Boolean?,
    @JsonName("debate_cover")
    var debateCover: String?
) {
    data class Option(
        @JsonName("id")
        val id: String,
        @JsonName("title")
        val title: String,
        @JsonName("voted")
        var voted: Int?,
        @JsonName("is_voted")
        var isVoted: Boolean?,
        @JsonName("arguments")
        var arguments: List<String>?
    )
}
