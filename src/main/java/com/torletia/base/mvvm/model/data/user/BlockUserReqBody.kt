/*
 * Moshi request body whose single flag is sent under the JSON key block.
 */
package com.torletia.base.mvvm.model.data.user

import com.squareup.moshi.Json

data class BlockUserReqBody(
    @Json(name = "block") val block : Boolean
)
