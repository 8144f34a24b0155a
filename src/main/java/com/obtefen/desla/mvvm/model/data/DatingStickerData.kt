package com.obtefen.desla.mvvm.model.data

import ds.JsonName

/**
 * Each field maps to the snake_case JSON key named in its annotation.
 */
data class DatingStickerData(
    @JsonName("id")
    val id: String,
    @JsonName("name")
    val name: String,
    @JsonName("folder")
    val folder: String,
    @JsonName("folder_url")
    val folderUrl: String,
    @JsonName("number")
    val number: Int,
    @JsonName("line_url")
    val lineUrl: String
)
