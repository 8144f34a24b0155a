/*
 * Login response carrying a token, usable directly as a UiState.
 */
package com.alsaria.auth.model.data.meetup

import com.squareup.moshi.Json as JsonName
import ui.loadstate.UiState

data class MeetupLoginResBody(
    @JsonName(name = "token")
    val token: String,
) : UiState
