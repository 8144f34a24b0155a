/*
 * Token transaction event whose ordered parameter map records the currency value, a fixed shop
 * service, the channel, an issue or reclaim action, the amount and a reference id. The amount
 * stays an Int in the map rather than text.
 */
package analytics.mission

import app.models.Currency

/**
 * 此事件用於追蹤顧客代幣的發放與使用情況，包含代幣類型、業務分類與數量。
 */
class TokenTransactionEvent(
    currency: Currency,
     channelType: ChannelType,
    action: TokenAction,
    tokenAmount: Int,
    referenceId: String,
) : BaseMissionEvent(
    eventName = MissionEventName.tokenTransaction,
    missionParams = linkedMapOf(
        "type" to currency.value,
        "service" to "shop",
        "channel" to channelType.value,
        "action" to action.value,
        "token_amount" to tokenAmount,
        "reference_id" to referenceId
    )
) {
    /**
     * 渠道類型
     */
    sealed class ChannelType(val value: String) {

        /**
         * Each channel's value string becomes the channel parameter.
         */
        data object GiftOrder : ChannelType("gift_order")

        data object Mission : ChannelType("mission")

    }

    /**
     * 異動行為
     */
    sealed class TokenAction(val value: String) {

        data object Issue : TokenAction("issue")

        data object Reclaim : TokenAction("reclaim")

    }
}
