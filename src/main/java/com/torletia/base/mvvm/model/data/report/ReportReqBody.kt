package com.torletia.base.mvvm.model.data.report

/**
 * Property names differ from the wire keys: type is sent as obj and id as param_id.
 */
data class ReportReqBody (
    @ds.JsonName("obj") val type:String,
    @ds.JsonName("reason") val reason:String,
    @ds.JsonName("param_id") val id:String,
)
