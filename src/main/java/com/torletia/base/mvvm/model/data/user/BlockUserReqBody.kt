package com.torletia.base.mvvm.model.data.user

/**
 * The request body is a single boolean sent under the key block.
 */
data class BlockUserReqBody(
    @ds.JsonName ("block") val block : Boolean
)
