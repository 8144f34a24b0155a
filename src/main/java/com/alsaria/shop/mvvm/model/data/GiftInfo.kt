/*
 * Moshi binds one gift record, mapping the JSON key gift_id to id while the other keys keep their
 * names.
 */
package com.alsaria.shop.mvvm.model.data

import app.models.GiftType
import com.squareup.moshi.Json as JsonName

/**
 * Only id, name, description and medias are non-null; the remaining fields, including the GiftType
 * and the whitelist, accept null.
 */
data class GiftInfo (
        @JsonName(name = "gift_id") val id: String,
        @JsonName(name = "name") val name: String,
        @JsonName(name = "description") val description: String,
        @JsonName(name = "instructions") val instructions: String?,
        @JsonName(name = "note") val note: String?,
        @JsonName(name = "category") val category: String?,
        @JsonName(name = "medias") val medias: List<String>,
        @JsonName(name = "awards") val awards: Int?,
        @JsonName(name = "coins") val coins: Int?,
        @JsonName(name = "num") val num: Int?,
        @JsonName(name = "type") val type: GiftType?,
        @JsonName(name = "whitelist") val whitelist: List<String>?)
