package com.alsaria.megaphone.mvvm.model.data.auth

import ds.q_2
import app.model2.MediaType

/**
 * Only url and type are required. The preview, redirect and title may be null.
 */
data class MegaphoneMedia(
    @q_2(name = "preview_url") val previewUrl: String?,
    @q_2(name = "url") val url: String,
    @q_2(name = "redirect_url") val redirectUrl: String?,
    @q_2(name = "title") val title: String?,
    @q_2(name = "type") val type: MediaType,
)
