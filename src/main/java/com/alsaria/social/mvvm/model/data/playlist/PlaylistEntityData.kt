/*
 * A Moshi-mapped playlist entry holding an id, a nullable type and post, and collection and
 * creation timestamps. It implements BaseModel by supplying createdAt and passing key through to
 * BaseModel's own implementation.
 */
package com.alsaria.social.mvvm.model.data.playlist

import com.alsaria.social.mvvm.model.data.post.PostInfo

import com.squareup.moshi.Json as JsonName

import model.BaseModel

import app.notification3.PlaylistEntityType

data class PlaylistEntityData(
    @JsonName(name = "param_id")
    val paramId: String,
    @JsonName(name = "type")
    val type: PlaylistEntityType?,
    @JsonName(name = "post")
    val post: PostInfo?,
    @JsonName(name = "collected_at")
    val collectedAt: Long,
    @JsonName(name = "created_at")
    override val createdAt: Long,
) : BaseModel {

    override val key: Long
        get() = super.key
}
