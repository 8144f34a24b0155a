/*
 * Moshi adapter that reads JSON strings into AgeRange through AgeRange.from, treating null as
 * empty, and writes back its key.
 */
package com.obtefen.gale.network.adapter

import app.model.enums.AgeRange
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AgeAdapter {

    @FromJson
    fun fromJson(jobTitle: String?): AgeRange? =
        AgeRange.from(jobTitle ?: "")

    @ToJson
    fun toJson(age: AgeRange): String =
        age.key
}
