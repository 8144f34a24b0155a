/*
 * Describes one social notification as Moshi reads it from JSON, with each property bound to its
 * own snake_case key. It implements BaseModel and overrides createdAt from it. isRead is the only
 * var, so it can change after parsing while every other field stays fixed.
 */
package com.alsaria.social.mvvm.model.data.notification

import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.squareup.moshi.Json as JsonName
import model.BaseModel

/**
 * Nullable types mark the fields the JSON may send as null, such as medias, category,
 * removedReason and the three message texts msg, msgEn and msgZh. id, user, paramId, eventTitle
 * and the other non-null fields have no defaults.
 */
data class SocialNotificationInfo(
    @JsonName(name = "id")
    val id:Long,
    @JsonName(name = "user")
    val user: UserSimpleInfo,
    @JsonName(name = "type")
    val type:Int,
    @JsonName(name = "created_at")
    override val createdAt:Long,
    @JsonName(name = "param_id")
    val paramId: String,
    @JsonName(name = "is_anonymous")
    val isAnonymous: Boolean,
    @JsonName(name = "medias")
    val medias: List<String>?,
    @JsonName(name = "event_at")
    val eventAt:Long,
    @JsonName(name = "event_title")
    val eventTitle:String,
    @JsonName(name = "msg")
    val msg: String?,
    @JsonName(name = "msg_en")
    val msgEn: String?,
    @JsonName(name = "msg_zh")
    val msgZh: String?,
    @JsonName(name = "category")
    val category: String?,
    @JsonName(name = "is_removed")
    val isRemoved:Boolean,
    @JsonName(name = "removed_reason")
    val removedReason:String?,
    @JsonName(name = "is_read")
    var isRead: Boolean,
    @JsonName(name = "commentor_count")
    val commentorCount:Int):BaseModel
