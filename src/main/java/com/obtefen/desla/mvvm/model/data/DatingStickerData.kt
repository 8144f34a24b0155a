/*
 * Sticker entry decoded from JSON, with Moshi names mapping snake_case keys such as folder_url and
 * line_url onto camelCase properties; no field is nullable.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class DatingStickerData(
    @JsonName(name = "id")
    val id: String,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "folder")
    val folder: String,
    @JsonName(name = "folder_url")
    val folderUrl: String,
    @JsonName(name = "number")
    val number: Int,
    @JsonName(name = "line_url")
    val lineUrl: String
)
