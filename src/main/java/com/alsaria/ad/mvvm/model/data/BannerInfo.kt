package com.alsaria.ad.mvvm.model.data

import com.squareup.moshi.Json

// banner
data class BannerInfo(
    @Json(name = "id")val id: Int,
    @Json(name = "name")val name: String?,
    @Json(name = "link")val link: String,
    @Json(name = "picture")val picture: String
)
