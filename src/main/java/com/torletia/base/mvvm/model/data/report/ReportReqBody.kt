/*
 * Moshi report request body; type is sent under JSON key obj and id under param_id.
 */
package com.torletia.base.mvvm.model.data.report

import com.squareup.moshi.Json

data class ReportReqBody (
    @Json(name = "obj") val type:String,
    @Json(name = "reason") val reason:String,
    @Json(name = "param_id") val id:String,
)
