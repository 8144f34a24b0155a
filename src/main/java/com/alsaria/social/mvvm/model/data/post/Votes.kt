/*
 * Models a post's vote state as read from JSON: the total count, whether the viewer voted,
 * optional timing, and poll or debate options with their tallies.
 */
package com.alsaria.social.mvvm.model.data.post

import com.squareup.moshi.Json as JsonName

data class Votes(
    @JsonName(name = "total")
    var total: Int,
    @JsonName(name = "is_voted")
    var isVoted: Boolean,
    @JsonName(name = "duration")
    var duration: Long?,
    @JsonName(name = "remaining_time")
    var remainingTime: Long?,
    @JsonName(name = "options")
    val options: List<Option>? = null,
    @JsonName(name = "is_debate")
    var isDebate: Boolean?,
    @JsonName(name = "debate_cover")
    var debateCover: String?
) {
    /**
     * One selectable choice. Its tally, the viewer's vote flag and its arguments are all nullable,
     * unlike id and title.
     */
    data class Option(
        @JsonName(name = "id")
        val id: String,
        @JsonName(name = "title")
        val title: String,
        @JsonName(name = "voted")
        var voted: Int?,
        @JsonName(name = "is_voted")
        var isVoted: Boolean?,
        @JsonName(name = "arguments")
        var arguments: List<String>?
    )
}
