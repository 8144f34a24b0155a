package com.alsaria.shop.mvvm.model.data

import json.JsonName
import app.models.TicketStatus

/**
 * Status is always present, while index and progress may be null.
 */
data class MissionProgress(
    @JsonName("status") val status: TicketStatus,
    @JsonName("index") val index: Int?,
    @JsonName("progress") val progress: Int?
)
