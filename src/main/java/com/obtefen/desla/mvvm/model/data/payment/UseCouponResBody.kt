package com.obtefen.desla.mvvm.model.data.payment

import billing.CouponStatus
import billing.PurchaseSource
import com.squareup.moshi.Json as JsonName

/**
 * @param results Coupon 사용 결과
 * @param coupon [results]가 사용된 이전 상태면 여기 데이터가 있으나 아니면 [Coupon] 자체가 없고 null이다
 */
data class UseCouponResBody (

    @JsonName(name = "results")
    val results: CouponStatus,

    @JsonName(name = "coupon")
    val coupon: Coupon?

) {

    data class Coupon (

        @JsonName(name = "name")
        val name: String,

        @JsonName(name = "total")
        val total: Int,

        @JsonName(name = "issued")
        val issued: Int,

        @JsonName(name = "product_id")
        val productId: String?,

        @JsonName(name = "type")
        val type: PurchaseSource,

        @JsonName(name = "expired_at")
        val expiredAt: Long?,

        @JsonName(name = "expaned")
        val expaned: Long?,

    )

}
