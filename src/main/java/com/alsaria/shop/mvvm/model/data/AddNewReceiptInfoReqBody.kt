/*
 * Holds four non-null strings that Moshi maps to JSON keys of the same names.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class AddNewReceiptInfoReqBody (
        @JsonName(name = "name") val name: String,
        @JsonName(name = "phone") val phone: String,
        @JsonName(name = "postcode") val postcode: String,
        @JsonName(name = "address") val address: String
)
