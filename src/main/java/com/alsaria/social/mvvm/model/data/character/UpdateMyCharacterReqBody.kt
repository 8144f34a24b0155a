package com.alsaria.social.mvvm.model.data.character

import com.squareup.moshi.Json as JsonName

/**
 * 修改我的角色人設資料請求體
 */
data class UpdateMyCharacterReqBody(
    @JsonName(name = "license") val license: String?,
    @JsonName(name = "real_id") val realId: String?
)
