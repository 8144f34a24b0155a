package com.alsaria.megaphone.mvvm.model.data.form

import json.JsonName

/**
 * Every field defaults to null, so an option may carry any subset of rank, selected and text.
 */
data class MpFormOption(
  @JsonName("rank") val rank: Int? = null,
  @JsonName("selected") val selected: Boolean? = null,
  @JsonName("text") val text: String? = null,
) {
  // Copies by mapping each current value; an omitted mapper keeps the value unchanged.
  fun copy(
    rank: (Int?) -> Int? = { it },
    selected: (Boolean?) -> Boolean? = { it },
    text: (String?) -> String? = { it },
  ): MpFormOption = MpFormOption(rank(this.rank), selected(this.selected), text(this.text))
}
