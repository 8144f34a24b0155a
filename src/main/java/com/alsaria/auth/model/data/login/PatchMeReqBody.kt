/*
 * Describes a JSON request body whose single "updater" object carries optional profile fields.
 * Moshi's @Json names map each Kotlin property to its wire key, for example userName to
 * "username".
 */
package com.alsaria.auth.model.data.login

import com.squareup.moshi.Json as JsonName

data class PatchMeReqBody(
    @JsonName(name = "updater") val updater: Updater
) {
    /**
     * Every property is nullable and defaults to null, so a caller can build an Updater naming
     * only the fields it sets. notifBadge and birthday are numeric, not strings.
     */
    data class Updater(
        @JsonName(name = "username") val userName: String? = null,
        @JsonName(name = "bio") val bio: String? = null,
        @JsonName(name = "link") val link: String? = null,
        @JsonName(name = "gender") val gender: String? = null,
        @JsonName(name = "real_id") val realId: String? = null,
        @JsonName(name = "license_url") val licenseUrl: String? = null,
        @JsonName(name = "alma_mater") val almaMater: String? = null,
        @JsonName(name = "facility") val facility: String? = null,
        @JsonName(name = "department") val department: String? = null,
        @JsonName(name = "position") val position: String? = null,
        @JsonName(name = "push_token") val pushToken: String? = null,
        @JsonName(name = "notif_type") val notifType: String? = null,
        @JsonName(name = "notif_badge") val notifBadge: Int? = null,
        @JsonName(name = "picture") val picture: String? = null,
        @JsonName(name = "birthday") val birthday: Long? = null,
        @JsonName(name = "cover") val cover: String? = null
    )
}
