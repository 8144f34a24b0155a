/*
 * Shows the details of one order: its id, date, status, reward and gift. It also fills in a
 * receipt-address block or a coupon redeem-method block, depending on the gift type. bindData
 * reads everything from orderInfo. Coupon messages are rendered as markdown through a lazily built
 * Markwon instance tied to a CopyCouponCodeAction for this dialog, and that action reads orderInfo
 * back from the dialog.
 */
package app.receipt

import android.content.res.ColorStateList
import android.view.View
import app.ui.koin.KoinBaseDialog
import app.text.createMarkwon
import app.text.setMarkdown
import io.noties.markwon.Markwon as MarkupStyle
import ui.datepicker.DateTimeUtils
import com.alsaria.shop.databinding.DialogOrderDetailBinding
import com.alsaria.shop.mvvm.model.data.OrderInfo
import com.obtefen.gale.R
import navigation.Navigator
import app.models.Currency
import app.models.GiftType
import app.models.OrderStatus
import app.extension.setThrottledClickListener

class OrderDetailDialog: KoinBaseDialog<DialogOrderDetailBinding>() {

    /**
     * Must be assigned before bindData runs, and before the copy action fires; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var orderInfo: OrderInfo

    override fun onDismiss() {

    }

    override fun shouldMatchParentHeight(): Boolean = false

    override fun setupListeners() {
        binding.llContactAdmin.setThrottledClickListener {
            Navigator.openConstantUrl(baseActivity!!)
        }
    }

    override fun bindViews() {
        // The contact name is resolved from a resource id and placed into the contact_admin_2
        // format string.
        binding.tvContactAdmin.text = baseActivity!!.getString(R.string.contact_admin_2,
            baseActivity!!.getString(app.value.contactNameRes)
        )
    }

    override fun initComponents() {

    }

    override fun releaseResources() {

    }

    override fun bindData() {
        binding.tvOrderId.text = String.format(baseActivity!!.getString(R.string.order_order_id), orderInfo.orderId)
        // createdAt is treated as epoch seconds, so 0 would format as 1970/01/01 in UTC terms,
        // adjusted by whatever zone DateTimeUtils applies.
        binding.tvOrderDate.text = DateTimeUtils.formatEpochSeconds(orderInfo.createdAt, "yyyy/MM/dd")

        // May be null for an unrecognised status value; the status text is then cleared, and the
        // tint falls back to gray.
        val orderStatus = OrderStatus.from(orderInfo.status)

        binding.tvStatus.text = when (orderStatus) {
            OrderStatus.Processing -> parentHost!!.getString(R.string.order_status_processing)
            OrderStatus.Shipping ->  parentHost!!.getString(R.string.order_status_shipping)
            OrderStatus.Completed ->  parentHost!!.getString(R.string.order_status_completed)
            OrderStatus.Canceled ->  parentHost!!.getString(R.string.order_status_canceled)
            null -> null
        }
        // Only Processing and Shipping get their own tint; Completed, Canceled and unknown
        // statuses all share gray.
        binding.tvStatus.backgroundTintList = when (orderStatus) {
            OrderStatus.Processing -> ColorStateList.valueOf(parentHost!!.getColor(R.color.colorFemale))
            OrderStatus.Shipping -> ColorStateList.valueOf(parentHost!!.getColor(R.color.colorPrimaryDark))
            else -> ColorStateList.valueOf(parentHost!!.getColor(R.color.colorGray3))
        }

        when {
            (orderInfo.awards ?: 0) != 0 -> {
                binding.ivOrderReward.loadImage(Currency.Awards.icon)
                binding.tvOrderReward.text = orderInfo.awards.toString()
            }
            (orderInfo.coins ?: 0) != 0 -> {
                binding.ivOrderReward.loadImage(Currency.Coins.icon)
                binding.tvOrderReward.text = orderInfo.coins.toString()
            }
        }

        val gift = orderInfo.gift
        when (gift.type) {
            GiftType.Physical -> {
                binding.llReceiptInfo.visibility = View.VISIBLE
                binding.llSenderInfo.visibility = View.GONE
                binding.llRedeemMethod.visibility = View.GONE

                // Each null field becomes an empty string, so all three lines are always joined; a
                // missing phone leaves an empty middle line.
                val displayInfoList = listOfNotNull(
                    orderInfo.name.orEmpty(),
                    orderInfo.phone.orEmpty(),
                    orderInfo.address.orEmpty(),
                )

                binding.tvReceiptInfo.text = displayInfoList.joinToString("\n")
            }
            GiftType.Coupon -> {
                val coupon = orderInfo.coupon
                binding.llReceiptInfo.visibility = View.GONE
                binding.llSenderInfo.visibility = View.GONE
                binding.llRedeemMethod.visibility = View.VISIBLE
                // A missing coupon or message renders empty markdown. redeemStyle is created here
                // on first use.
                binding.tvRedeemMethod.setMarkdown(
                    redeemStyle,
                    coupon?.message.orEmpty()
                )
            }
            else -> {
                // do nothing
            }
        }

        // first() throws NoSuchElementException when the gift has no media, so an order needs at
        // least one image URL.
        parentHost!!.getService()!!
            .load(imageView = binding.ivGiftImage, url = gift.medias.first())

        binding.tvGiftName.text = gift.name

        // The reward kind is taken from the order, the amount from the gift
        when {
            (orderInfo.awards ?: 0) != 0 -> {
                binding.ivReward.loadImage(Currency.Awards.icon)
                binding.tvReward.text = gift.awards.toString()
            }
            (orderInfo.coins ?: 0) != 0 -> {
                binding.ivReward.loadImage(Currency.Coins.icon)
                binding.tvReward.text = gift.coins.toString()
            }
        }
    }

    /**
     * Built once, on first access, and reused afterwards; parentHost must be non-null at that
     * moment.
     */
    private val redeemStyle: MarkupStyle by lazy {
        createMarkwon(parentHost!!, CopyCouponCodeAction(this))
    }

}
