package com.alsaria.auth.model.data.hiring

import json.JsonName

/**
 * token is non-null with no default, so it must always be supplied.
 */
data class HiringLoginResBody(
    @JsonName("token")
    val token: String,
)
