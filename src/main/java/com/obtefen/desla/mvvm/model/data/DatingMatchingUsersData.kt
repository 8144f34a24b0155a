/*
 * Response mapped by Moshi: a list of DatingUser entries plus info holding an expired_at Long.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

data class DatingMatchingUsersData(
    @Json(name = "info") val info: Info,
    @Json(name = "data") val data: List<DatingUser>
) {
    data class Info(
        @Json(name = "expired_at") val expiredAt: Long
    )
}
