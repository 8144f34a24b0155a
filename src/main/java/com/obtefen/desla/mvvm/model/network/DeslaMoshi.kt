package com.obtefen.desla.mvvm.model.network

import com.squareup.moshi.Moshi
import com.torletia.base.mvvm.model.network.defaultMoshiBuilder
import com.torletia.base.mvvm.model.network.valueEnumJsonAdapterFactory

/**
 * Moshi for the dating (Desla) APIs: the shared default builder, with the enums that hold a value
 * read as that value. A new instance on every call.
 */
fun deslaMoshi(): Moshi = defaultMoshiBuilder()
    .add(valueEnumJsonAdapterFactory)
    .build()
