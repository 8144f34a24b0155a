/*
 * Binds paged orders into order item holders, one row per order. Each row shows the creation date,
 * the ordered gift's name, image and reward, and a status label. The label's text, its tint and
 * the row's opacity all follow the order status. Orders are matched by order id, and a throttled
 * click on the card hands the holder and the order to a click action.
 */
package shop.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.models.Currency
import app.models.OrderStatus
import com.alsaria.shop.mvvm.model.data.OrderInfo
import com.obtefen.gale.R
import androidx.paging.PagingDataAdapter
import shop.holder.OrderClickAction
import shop.holder.OrderItemHolder
import orderlist.OrderListView as OrderClickListener
import ui.datepicker.DateTimeUtils

class OrderInfoAdapter(
    private val listener: OrderClickListener,
) : PagingDataAdapter<OrderInfo, OrderItemHolder>(OrderInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemHolder {
        return OrderItemHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: OrderItemHolder, position: Int) {
        val info = getItem(position)!!
        with(holder) {
            with(binding) {
                // createdAt is read as epoch seconds and shown as year/month/day.
                tvDate.text = DateTimeUtils.formatEpochSeconds(info.createdAt, "yyyy/MM/dd")

                info.gift.let {
                    tvGiftName.text = it.name
                    ivGiftImage.loadImageUrlWithSize(it.medias.firstOrNull(), defaultImage = R.drawable.image_gift_placeholder,
                        errorImage = R.drawable.image_gift_placeholder)

                    // This uses the same reward rule as the gift list: awards win over coins, null
                    // or zero values fall through, and the last branch clears both views for
                    // recycled rows.
                    if (it.awards != null && it.awards != 0) {
                        ivReward.loadImageResource(Currency.Awards.icon)
                        tvReward.text = it.awards.toString()
                    }
                    else if (it.coins != null && it.coins != 0) {
                        ivReward.loadImageResource(Currency.Coins.icon)
                        tvReward.text = it.coins.toString()
                    }
                    else {
                        ivReward.setImageDrawable(null)
                        tvReward.text = null
                    }
                }

                // An unrecognised status code maps to null, which leaves the label text empty and
                // gives it the gray tint from the fallback branch below.
                val status = OrderStatus.from(info.status)
                tvStatus.text = when (status) {
                    null -> null
                    OrderStatus.Processing -> hostActivity!!.getString(R.string.order_status_processing)
                    OrderStatus.Shipping -> hostActivity!!.getString(R.string.order_status_shipping)
                    OrderStatus.Completed -> hostActivity!!.getString(R.string.order_status_completed)
                    OrderStatus.Canceled -> hostActivity!!.getString(R.string.order_status_canceled)
                }
                // Processing and shipping get their own tints, while completed, canceled and
                // unknown statuses share the gray tint.
                tvStatus.backgroundTintList = when (status) {
                    OrderStatus.Processing -> ColorStateList.valueOf(hostActivity!!.getColor(R.color.colorFemale))
                    OrderStatus.Shipping -> ColorStateList.valueOf(hostActivity!!.getColor(R.color.colorPrimaryDark))
                    else -> ColorStateList.valueOf(hostActivity!!.getColor(R.color.colorGray3))
                }
                // Only canceled orders are faded, to 0.6 opacity; every other status, including an
                // unknown one, stays fully opaque.
                cvRoot.alpha = if (status == OrderStatus.Canceled) 0.6f else 1f

                cvRoot.throttleClick(action = OrderClickAction(holder, info))
            }
        }
    }

    /**
     * Orders are matched by orderId, and a matched row is rebound only when the new order is not
     * equal to the old one.
     */
    class OrderInfoDiffCallback : DiffUtil.ItemCallback<OrderInfo>() {

        override fun areItemsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
            return (oldItem.orderId == newItem.orderId)
        }

        override fun areContentsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
            return (oldItem == newItem)
        }
    }
}
