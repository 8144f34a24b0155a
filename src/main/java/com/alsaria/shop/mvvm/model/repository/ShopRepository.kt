/*
 * Exposes shop data (missions, gifts, orders, wallet history and receipt addresses) as Flows.
 * One-shot requests run inside requestFlow from BaseRepository: each remote result is unwrapped
 * with unwrapOrThrow and its value is handed to callOnSuccess. Paged lists instead return the flow
 * that the remote source's pager provides. Completing a mission and submitting a gift order also
 * post an event on ShopFlowBus, then track a token transaction when an awards or coins amount is
 * present.
 */
package com.alsaria.shop.mvvm.model.repository

import app.analytics.AnalyticCenter2
import androidx.paging.PagingData
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.shop.mvvm.model.data.AddNewReceiptInfoReqBody
import com.alsaria.shop.mvvm.model.data.GiftInfo
import com.alsaria.shop.mvvm.model.data.MissionData
import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import com.alsaria.shop.mvvm.model.data.OrderInfo
import com.alsaria.shop.mvvm.model.data.OrderStatusData
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import com.alsaria.shop.mvvm.model.data.SubmitGiftOrderReqBody
import com.alsaria.shop.mvvm.model.data.WalletHistoryDetailInfo
import com.alsaria.shop.mvvm.model.data.WalletHistoryInfo
import com.alsaria.shop.mvvm.model.datasource.remote.ShopRemoteDataSource
import event.MissionCompletedEvent
import app.shop.event.OrderSubmitEvent
import app.shop.event.ShopFlowBus
import app.extension.unwrapOrThrow
import kotlinx.coroutines.flow.Flow
import app.models.Currency
import app.models.SortOrder
import org.koin.core.context.GlobalContext
import paging.BaseRepository
import repository.Result
import analytics.mission.TokenTransactionEvent
import userinfo.UserInfoManager

class ShopRepository(
    private val remote: ShopRemoteDataSource,
    private val auth: AuthLocalDataSource
) : BaseRepository() {

    /**
     * GlobalContext.get() runs when the repository is constructed, so Koin must already be started
     * by then; each dependency is resolved on first use.
     */
    private val analyticCenter: AnalyticCenter2 by GlobalContext.get().inject()
    private val userInfoManager: app.user.UserInfoViewModel by GlobalContext.get().inject()

    fun getMissions(): Flow<Result<MissionData>> = requestFlow {
        // The user's tags are turned into a list and passed to the remote mission request as its
        // only argument.
        val memberId = userInfoManager.getUserTags()
            .toList()
        callOnSuccess(remote.getMissions(memberId).unwrapOrThrow())
    }

    fun completeMission(missionDetailInfo: MissionDetailInfo): Flow<Result<Unit>> = requestFlow {
        // If unwrapOrThrow throws, the later steps are skipped, so the bus event and the analytics
        // only follow a successful completion.
        remote.completeMission(missionDetailInfo.missionId).unwrapOrThrow()

        ShopFlowBus.postEvent(MissionCompletedEvent)

        // Awards take precedence over coins: awards 5 and coins 10 is tracked as 5 Awards; with
        // neither set, currency stays null and nothing is tracked.
        var currency: Currency? = null
        var amount = 0
        if (missionDetailInfo.awards != null) {
            currency = Currency.Awards
            amount = missionDetailInfo.awards
        } else if (missionDetailInfo.coins != null) {
            currency = Currency.Coins
            amount = missionDetailInfo.coins
        }

        if (currency != null) {
            // Recorded as an Issue on the Mission channel, with the mission id as reference.
            analyticCenter.track(
                TokenTransactionEvent(
                    currency = currency,
                    channelType = TokenTransactionEvent.ChannelType.Mission,
                    action = TokenTransactionEvent.TokenAction.Issue,
                    tokenAmount = amount,
                    referenceId = missionDetailInfo.missionId
                )
            )
        }

        // Emitted last, after the event and the tracking call.
        callOnSuccess(Unit)
    }

    /**
     * Not wrapped in requestFlow, so paged items come without a Result wrapper.
     */
    fun getGiftInfoList(category: Currency, order: SortOrder): Flow<PagingData<GiftInfo>> {
        return remote.getGiftInfoList(category, order).flow
    }

    fun getGiftInfo(giftId: String): Flow<Result<GiftInfo>> = requestFlow {
        callOnSuccess(remote.getGiftInfo(giftId).unwrapOrThrow())
    }

    fun getOrderInfoList(): Flow<PagingData<OrderInfo>> {
        return remote.getOrderInfoList().flow
    }

    fun getWalletHistoryInfo(currency: Currency): Flow<Result<List<WalletHistoryInfo>>> =
        requestFlow {
            callOnSuccess(remote.getWalletHistory(currency).unwrapOrThrow())
        }

    fun getWalletHistoryDetailInfoList(currency: Currency, year: String, month: String): Flow<PagingData<WalletHistoryDetailInfo>> {
        return remote.getWalletHistoryDetail(currency, year, month).flow
    }

    fun submitGiftOrder(body: SubmitGiftOrderReqBody): Flow<Result<OrderStatusData>> = requestFlow {
        val orderStatusData = remote.submitOrder(body).unwrapOrThrow()

        // The event carries the whole status data and is posted before analytics.
        ShopFlowBus.postEvent(OrderSubmitEvent(orderStatusData))

        val order = orderStatusData.order

        // Uses the same awards-before-coins precedence, but order may be null; a null order leaves
        // currency null, so nothing is tracked.
        var currency: Currency? = null
        var amount = 0
        if (order?.awards != null) {
            currency = Currency.Awards
            amount = order.awards
        } else if (order?.coins != null) {
            currency = Currency.Coins
            amount = order.coins
        }

        if (order != null && currency != null) {
            // Recorded as a Reclaim on the GiftOrder channel, with the order id as reference.
            analyticCenter.track(
                TokenTransactionEvent(
                    currency = currency,
                    channelType = TokenTransactionEvent.ChannelType.GiftOrder,
                    action = TokenTransactionEvent.TokenAction.Reclaim,
                    tokenAmount = amount,
                    referenceId = order.orderId
                )
            )
        }

        callOnSuccess(orderStatusData)
    }

    fun getReceiptInfoList(): Flow<Result<List<ReceiptInfo>>> = requestFlow {
        callOnSuccess(remote.getReceiptInfoList().unwrapOrThrow())
    }

    fun getReceiptInfo(addressId: String): Flow<Result<ReceiptInfo>> = requestFlow {
        callOnSuccess(remote.getReceiptInfo(addressId).unwrapOrThrow())
    }

    fun addNewReceiptInfo(body: AddNewReceiptInfoReqBody): Flow<Result<ReceiptInfo>> = requestFlow {
        val receiptInfo = remote.addNewReceiptInfo(body).unwrapOrThrow()

        callOnSuccess(receiptInfo)
    }

    fun updateReceiptInfo(addressId: String, body: AddNewReceiptInfoReqBody): Flow<Result<Unit>> = requestFlow {
        // Unit is emitted only after the remote update unwraps without throwing.
        remote.updateReceiptInfo(addressId, body).unwrapOrThrow()

        callOnSuccess(Unit)
    }

    fun deleteReceiptInfo(addressId: String): Flow<Result<Unit>> = requestFlow {
        remote.deleteReceiptInfo(addressId).unwrapOrThrow()

        callOnSuccess(Unit)
    }
}
