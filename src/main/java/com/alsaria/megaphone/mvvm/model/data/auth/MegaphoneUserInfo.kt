package com.alsaria.megaphone.mvvm.model.data.auth

import ds.q_2

/**
 * unreadCount is nullable, so callers must handle its absence.
 */
data class MegaphoneUserInfo(
    @q_2(name = "external_user_id") val externalUserId: String,
    @q_2(name = "user_id") val userId: String,
    @q_2(name = "name") val name: String?,
    @q_2(name = "picture") val picture: String?,
    @q_2(name = "unread_count") val unreadCount: Int?,
)
