/*
 * Describes the JSON body sent to publish a post. Each property is bound to a snake_case key
 * through Moshi's Json annotation, and title and poll duration are the only nullable fields.
 */
package com.alsaria.social.mvvm.model.data.post

import com.squareup.moshi.Json as JsonName

/**
 * Department and facility tags default to empty lists. Every other list must be passed explicitly,
 * as an empty list rather than null.
 */
data class PublishPostReqBody (
        @JsonName(name = "title")
        val title: String?,
        @JsonName(name = "text")
        val text: String,
        @JsonName(name = "medias")
        val medias: List<String>,
        @JsonName(name = "departments_tag")
        val departmentsTag: List<String> = emptyList(),
        @JsonName(name = "facility_tag")
        val facilityTag: List<String> = emptyList(),
        @JsonName(name = "category")
        val category: String,
        @JsonName(name = "is_anonymous")
        val isAnonymous: Boolean,
        @JsonName(name = "contains_vote")
        val containsVote: Boolean,
        @JsonName(name = "vote_options")
        val voteOptions: List<String>,
        @JsonName(name = "tags")
        val tags: List<String>,
        @JsonName(name = "poll_duration")
        val pollDuration: Long?,
        @JsonName(name = "block_character")
        val blockCharacter: List<String>
)
