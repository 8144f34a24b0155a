package com.torletia.core.auth.facebook

import ds.q_2

/**
 * name stays null when the Graph response has no "name" field.
 */
data class FacebookProfile(
    @q_2(name = "name") var name: String?
)
