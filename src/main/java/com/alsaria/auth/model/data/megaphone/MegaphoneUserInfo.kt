/*
 * Maps a user record that carries both an external and a user id, plus an optional unread count.
 */
package com.alsaria.auth.model.data.megaphone

import com.squareup.moshi.Json as JsonName

/**
 * unreadCount is nullable, so null stands apart from a count of zero.
 */
data class MegaphoneUserInfo(
    @JsonName(name = "external_user_id")
    val externalUserId: String,
    @JsonName(name = "user_id")
    val userId: String,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "picture")
    val picture: String?,
    @JsonName(name = "unread_count")
    val unreadCount: Int?,
)
