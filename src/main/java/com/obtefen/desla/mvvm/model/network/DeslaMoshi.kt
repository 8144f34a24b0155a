package com.obtefen.desla.mvvm.model.network

import com.squareup.moshi.Moshi
import com.torletia.base.mvvm.model.network.defaultMoshiBuilder

/**
 * Moshi for the dating (Desla) APIs: the shared default builder; the dating models need no
 * adapter of their own. A new instance on every call.
 */
fun deslaMoshi(): Moshi = defaultMoshiBuilder()
    .build()
