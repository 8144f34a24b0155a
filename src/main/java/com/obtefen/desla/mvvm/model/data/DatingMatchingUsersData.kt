package com.obtefen.desla.mvvm.model.data

import ds.q_2

data class DatingMatchingUsersData(
    @q_2("info") val info: Info,
    @q_2("data") val data: List<DatingUser>
) {
    /**
     * Holds expiredAt as the raw Long received; nothing here converts it.
     */
    data class Info(
        @q_2("expired_at") val expiredAt: Long
    )
}
