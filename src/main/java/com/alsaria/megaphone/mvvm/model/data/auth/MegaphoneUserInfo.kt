/*
 * Moshi model of a user: both ids are required, while name, picture and unread count may be
 * absent.
 */
package com.alsaria.megaphone.mvvm.model.data.auth

import com.squareup.moshi.Json

data class MegaphoneUserInfo(
    @Json(name = "external_user_id") val externalUserId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "name") val name: String?,
    @Json(name = "picture") val picture: String?,
    @Json(name = "unread_count") val unreadCount: Int?,
)
