/*
 * Describes a form with its reward, questions, timing, tags and display fields, read and written
 * by Moshi under the snake_case keys named in each @Json annotation. Only submittedAt, tags and
 * creatorId may be null. Besides the generated data-class copy, a lambda-based copy lets a caller
 * derive a field from its current value.
 */
package com.alsaria.megaphone.mvvm.model.data.form

import com.squareup.moshi.Json as JsonName
import java.time.LocalDateTime

/**
 * The custom copy passes its arguments by position, so adding or reordering constructor properties
 * means updating that call to match. Example: copy(reward = { this + 10 }) on a form with reward 5
 * yields reward 15, with every other field carried over.
 */
data class MpForm(
    @JsonName(name = "reward") val reward: Int,
    @JsonName(name = "submitted_at") val submittedAt: LocalDateTime?,
    @JsonName(name = "tags") val tags: List<String>?,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "questions") val questions: List<MpFormQuestion>,
    @JsonName(name = "form_id") val formId: String,
    @JsonName(name = "end_at") val endAt: LocalDateTime,
    @JsonName(name = "description") val description: String,
    @JsonName(name = "creator_id") val creatorId: String?,
    @JsonName(name = "created_at") val createdAt: String,
    @JsonName(name = "banner_url") val bannerUrl: String
) {
    // Copies the form, mapping each field through the given function; fields keep their value by default.
    fun copy(
        reward: Int.() -> Int = { this },
        submittedAt: LocalDateTime?.() -> LocalDateTime? = { this },
        tags: List<String>?.() -> List<String>? = { this },
        title: String.() -> String = { this },
        questions: List<MpFormQuestion>.() -> List<MpFormQuestion> = { this },
        formId: String.() -> String = { this },
        endAt: LocalDateTime.() -> LocalDateTime = { this },
        description: String.() -> String = { this },
        creatorId: String?.() -> String? = { this },
        createdAt: String.() -> String = { this },
        bannerUrl: String.() -> String = { this }
    ) = MpForm(
        reward(this.reward),
        submittedAt(this.submittedAt),
        tags(this.tags),
        title(this.title),
        questions(this.questions),
        formId(this.formId),
        endAt(this.endAt),
        description(this.description),
        creatorId(this.creatorId),
        createdAt(this.createdAt),
        bannerUrl(this.bannerUrl)
    )
}
