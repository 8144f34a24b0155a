/*
 * Binds paged gift entries into product item holders, one row per gift. Each row shows the first
 * media image, the name, a single reward amount, and a subtitle chosen from the stock count and
 * whitelist. Rows are matched by id and redrawn when the gift no longer equals its old value. A
 * throttled click on the product area hands the holder and the gift to a click action.
 */
package shop.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.models.Currency
import app.shop.getExclusiveTitle
import com.alsaria.shop.mvvm.model.data.GiftInfo
import com.obtefen.gale.R
import androidx.paging.PagingDataAdapter
import androidx.core.content.ContextCompat
import shop.holder.GiftClickAction
import shop.holder.ProductItemHolder
import shop.callback.GiftItemCallbacks as GiftClickListener

class GiftInfoAdapter(
    private val listener: GiftClickListener
) : PagingDataAdapter<GiftInfo, ProductItemHolder>(GiftInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemHolder {
        return ProductItemHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: ProductItemHolder, position: Int) {
        // The non-null assertion assumes every bound position already holds a loaded item, so a
        // paging placeholder at this position would throw.
        val info = getItem(position)!!
        with(holder) {
            with(binding) {
                ivProductImage.loadImageUrlWithSize(info.medias.firstOrNull(),
                    defaultImage = R.drawable.image_gift_placeholder, errorImage = R.drawable.image_gift_placeholder)
                tvProductTitle.text = info.name

                // Awards take priority over coins, so a gift with awards 5 and coins 10 shows the
                // awards icon and 5. Null and zero both count as no reward, and when neither
                // applies both views are cleared so a recycled row keeps no old value.
                if (info.awards != null && info.awards != 0) {
                    ivReward.loadImageResource(Currency.Awards.icon)
                    tvReward.text = info.awards.toString()
                }
                else if (info.coins != null && info.coins != 0) {
                    ivReward.loadImageResource(Currency.Coins.icon)
                    tvReward.text = info.coins.toString()
                }
                else {
                    ivReward.setImageDrawable(null)
                    tvReward.text = null
                }

                // Subtitle cases: with no count, a whitelist shows the exclusive title and its
                // absence hides the subtitle. A count of 0 shows out of stock. Any other count
                // shows the remaining number when there is no whitelist, and the exclusive title
                // when there is one.
                val num = info.num
                val whitelist = info.whitelist
                val exclusiveTitle = info.getExclusiveTitle(holder.delegate)
                if (num == null) {
                    if (whitelist != null) {
                        holder.bindSubtitle(exclusiveTitle)
                    } else {
                        // Text and background are cleared as well as hidden, so a recycled holder
                        // shows nothing from its previous item.
                        with(tvSubtitle) {
                            gone()
                            text = null
                            background = null
                        }
                    }
                }
                else if (num == 0) {
                    with(tvSubtitle) {
                        visible()
                        text = hostActivity!!.getString(R.string.gift_detail_out_of_stock)
                        setTextColor(ColorStateList.valueOf(ContextCompat.getColor(hostActivity!!, android.R.color.white)))
                        background = ContextCompat.getDrawable(hostActivity!!, R.drawable.background_80000000_corner_180dp)
                    }
                }
                else if (whitelist == null) {
                    with(tvSubtitle) {
                        visible()
                        text = hostActivity!!.getString(R.string.gift_detail_remaining_count, num)
                        setTextColor(ColorStateList.valueOf(ContextCompat.getColor(hostActivity!!, R.color.colorGray2)))
                        background = ContextCompat.getDrawable(hostActivity!!, R.drawable.background_white_border_1dp_color_gray_2_corner_180dp)
                    }
                } else {
                    holder.bindSubtitle(exclusiveTitle)
                }

                // Only a count of 0 dims the row to half opacity; an unknown count or any other
                // value stays fully opaque.
                clRoot.alpha = if(num == null ||  num != 0) 1f else 0.5f
                // The click action receives both the holder and this gift, so the listener passed
                // to the holder can act on the tapped item.
                llProduct.throttleClick(action = GiftClickAction(holder, info))
            }
        }
    }

    /**
     * Gifts are matched by id, and a matched row is rebound only when the new gift is not equal to
     * the old one.
     */
    class GiftInfoDiffCallback : DiffUtil.ItemCallback<GiftInfo>() {

        override fun areItemsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
            return (oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
            return (oldItem == newItem)
        }
    }
}
