/*
 * A click callback that, each time it is invoked, asks the holder's listener to open the detail of
 * the gift captured at construction.
 */
package shop.holder

import com.alsaria.shop.mvvm.model.data.GiftInfo

class GiftClickAction(private val holder: ProductItemHolder, private val gift: GiftInfo) : () -> Unit {
    override fun invoke() = holder.listener.openGiftDetail(gift)
}
