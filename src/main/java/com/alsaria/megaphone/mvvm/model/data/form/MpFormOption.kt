package com.alsaria.megaphone.mvvm.model.data.form

import com.squareup.moshi.Json as JsonName

/**
 * Every field defaults to null, so an option may carry any subset of rank, selected and text.
 */
data class MpFormOption(
  @JsonName(name = "rank") val rank: Int? = null,
  @JsonName(name = "selected") val selected: Boolean? = null,
  @JsonName(name = "text") val text: String? = null,
) {
  // Copies by mapping each current value; an omitted mapper keeps the value unchanged.
  fun copy(
    rank: (Int?) -> Int? = { it },
    selected: (Boolean?) -> Boolean? = { it },
    text: (String?) -> String? = { it },
  ): MpFormOption = MpFormOption(rank(this.rank), selected(this.selected), text(this.text))
}
