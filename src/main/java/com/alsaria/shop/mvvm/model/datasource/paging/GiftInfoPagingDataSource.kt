/*
 * Loads gift pages from the wallet URL for one currency and one sort order, then trims and
 * reorders each page locally. getData sends the current key and the load size to the shop API and
 * stores the returned paging key in the inherited nextKey. It then keeps only gifts priced above
 * zero in the chosen currency and sorts that page with one of the nested comparators.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.alsaria.shop.mvvm.model.datasource.paging

import auth.headers.AppAuthHeaders
import app.shop.base.ShopKoinBase
import com.alsaria.shop.constants.ShopConstants
import com.alsaria.shop.mvvm.model.api.ShopApiHolder
import com.alsaria.shop.mvvm.model.data.GiftInfo
import app.extension.unwrapOrThrow
import app.models.Currency
import app.models.SortOrder
import androidx.paging.PagingSource
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class GiftInfoPagingDataSource(
    private val currency: Currency,
    private val order: SortOrder,
) : ShopKoinBase<Int, GiftInfo>() {

    private val apiManager: ShopApiHolder by inject()

    private val constants: ShopConstants by inject()

    // Resolved from the global root scope; Koin must already be started.
    private val authManager: AppAuthHeaders by GlobalContext.get().scopeRegistry.rootScope.inject()

    /**
     * With no starting key, the first request goes out with next = null.
     */
    override fun getFirstKey(): Int? = null

    override suspend fun getData(key: Int?, params: PagingSource.LoadParams<Int>): List<GiftInfo> {
        // If unwrapping the response throws, the nextKey assignment below is skipped and no list
        // is returned.
        val data = apiManager.shopApi.getGiftInfoData(
            url = constants.getWalletUrl(),
            headers = authManager.getShopAuthHeaders(),
            currency = currency.value,
            order = order.value,
            next = key,
            count = params.loadSize,
        ).unwrapOrThrow()
        // This is set before filtering, so the next request follows the server's key even when
        // every item here is filtered out and an empty list comes back.
        nextKey = data.pagingKey

        return when (currency) {
            Currency.Awards -> {
                // 僅取 awards 大於 0，並且依據 sortOrder 排序。
                val list = data.data.filter { (it.awards ?: 0) > 0 }
                // Sorting covers this page only, so the order holds within each page and not
                // across the whole list. Example: awards 5, null, 0, 3 filter to 5, 3, and
                // PriceLowToHigh returns 3, 5.
                when (order) {
                    SortOrder.PriceLowToHigh -> list.sortedWith(GiftAwardsAscComparator())
                    SortOrder.PriceHighToLow -> list.sortedWith(GiftAwardsDescComparator())
                    // Newest keeps the order the server sent.
                    SortOrder.Newest -> list
                }
            }
            Currency.Coins -> {
                // 僅取 coins 大於 0，並且依據 sortOrder 排序。
                val list = data.data.filter { (it.coins ?: 0) > 0 }
                when (order) {
                    SortOrder.PriceLowToHigh -> list.sortedWith(GiftCoinsAscComparator())
                    SortOrder.PriceHighToLow -> list.sortedWith(GiftCoinsDescComparator())
                    SortOrder.Newest -> list
                }
            }
        }
    }

    /**
     * compareValues puts null before any value, but the filter has already removed null and zero
     * prices.
     */
    class GiftAwardsAscComparator : Comparator<GiftInfo> {
        override fun compare(o1: GiftInfo, o2: GiftInfo): Int = compareValues(o1.awards, o2.awards)
    }

    class GiftCoinsAscComparator : Comparator<GiftInfo> {
        override fun compare(o1: GiftInfo, o2: GiftInfo): Int = compareValues(o1.coins, o2.coins)
    }

    /**
     * The descending comparators swap the arguments instead of negating the result.
     */
    class GiftAwardsDescComparator : Comparator<GiftInfo> {
        override fun compare(o1: GiftInfo, o2: GiftInfo): Int = compareValues(o2.awards, o1.awards)
    }

    class GiftCoinsDescComparator : Comparator<GiftInfo> {
        override fun compare(o1: GiftInfo, o2: GiftInfo): Int = compareValues(o2.coins, o1.coins)
    }
}
