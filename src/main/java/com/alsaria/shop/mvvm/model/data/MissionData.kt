/*
 * Groups missions into three optional single sections plus an optional combo list, all sharing the
 * nested MissionInfo shape.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class MissionData(
        @JsonName(name = "newbie") val newbie: MissionInfo?,
        @JsonName(name = "special") val special: MissionInfo?,
        @JsonName(name = "cycle") val cycle: MissionInfo?,
        @JsonName(name = "combo") val combo: List<MissionInfo>?
) {
    /**
     * The snake_case keys expired_at and next_refresh_at map to camelCase Long fields, and every
     * field may be null.
     */
    data class MissionInfo(
            @JsonName(name = "title") val title: String?,
            @JsonName(name = "subtitle") val subtitle: String?,
            @JsonName(name = "expired_at") val expiredAt: Long?,
            @JsonName(name = "next_refresh_at") val nextRefreshAt: Long?,
            @JsonName(name = "missions") val missions: List<MissionDetailInfo>?)
}
