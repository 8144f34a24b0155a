package com.alsaria.ad.mvvm.model.data

import ds.q_2

// banner
data class BannerInfo(
    @q_2(name = "id")val id: Int,
    @q_2(name = "name")val name: String?,
    @q_2(name = "link")val link: String,
    @q_2(name = "picture")val picture: String
)
