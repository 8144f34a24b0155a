package com.alsaria.megaphone.mvvm.model.data.auth

import ds.q_2

/**
 * The token is non-null in this model.
 */
data class LoginResBody(
    @q_2(name = "token") val token: String,
)
