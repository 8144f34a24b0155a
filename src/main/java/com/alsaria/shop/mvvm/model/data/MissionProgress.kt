/*
 * Carries a mission's ticket status with optional index and progress counts.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName
import app.models.TicketStatus

data class MissionProgress(
    @JsonName(name = "status") val status: TicketStatus,
    @JsonName(name = "index") val index: Int?,
    @JsonName(name = "progress") val progress: Int?
)
