package shop.callback

import com.alsaria.shop.mvvm.model.data.GiftInfo

/**
 * Callbacks of a gift grid: a tapped gift, or a retry after a failed load.
 */
interface GiftItemCallbacks {
    fun openGiftDetail(giftInfo: GiftInfo)

    fun onRetryClicked()
}
