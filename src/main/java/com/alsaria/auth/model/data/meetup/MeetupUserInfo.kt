/*
 * User profile with ids, name and extras, mapped to snake_case JSON keys.
 */
package com.alsaria.auth.model.data.meetup

import com.squareup.moshi.Json as JsonName

/**
 * Defaults let picture, unreadCount and specialties be omitted; an explicit null unreadCount stays
 * null, not 0.
 */
data class MeetupUserInfo(
    @JsonName(name = "user_id")
    val userId: String,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "picture")
    val picture: String? = null,
    @JsonName(name = "app_id")
    val appId: String,
    @JsonName(name = "external_user_id")
    val externalUserId: String,
    @JsonName(name = "unread_count")
    val unreadCount: Int? = 0,
    @JsonName(name = "specialties")
    val specialties: List<String> = emptyList(),
)
