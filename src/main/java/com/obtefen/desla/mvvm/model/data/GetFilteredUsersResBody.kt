package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as JsonName

/**
 * @property total 조건에 해당하는 유저(친구) 수
 * @property detail 조건에 해당하는 유저들의
 * [(직종 명칭, 조건에 해당하는 해당 직종 유저수)] 데이터
 */
data class GetFilteredUsersResBody (

    @JsonName(name = "total")
    val total: Int,

    @JsonName(name = "detail")
    val detail: List<Detail>

) {

    /**
     * One entry per job name, with the number of matching users in that job.
     */
    data class Detail (

        @JsonName(name = "job")
        val job: String,

        @JsonName(name = "count")
        val count: Int

    )

}
