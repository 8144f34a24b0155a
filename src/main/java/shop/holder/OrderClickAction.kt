/*
 * A click callback that, each time it is invoked, passes its captured order to the holder
 * listener's showOrderDetail.
 */
package shop.holder

import com.alsaria.shop.mvvm.model.data.OrderInfo

class OrderClickAction(private val holder: OrderItemHolder, private val order: OrderInfo) : () -> Unit {
    override fun invoke() = holder.listener.showOrderDetail(order)
}
