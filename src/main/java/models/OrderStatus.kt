package models

import androidx.annotation.StringRes
import com.obtefen.gale.R
import ui.state.ValueHolder

/**
 * Result of submitting a gift order, as the shop API's "status" field names it. description is the
 * text shown for that result.
 */
enum class OrderStatus(override val value: String, @StringRes val description: Int) : ValueHolder<String> {
    OrderSuccess("order_success", R.string.order_response_status_success_title),
    OrderGiftNotFound("order_gift_not_found", R.string.order_status_gift_not_found),
    OrderEmailNotFound("order_email_not_found", R.string.order_status_email_not_found),
    OrderAddressNotFound("order_address_not_found", R.string.order_status_address_not_found);

    companion object {
        /**
         * Matching ignores case. Null or unmatched input returns null.
         */
        fun from(value: String?): OrderStatus? {
            try {
                entries.forEach {
                    if (it.value.lowercase() == value?.lowercase()) {
                        return it
                    }
                }
            } catch (e: Exception) { }
            return null
        }
    }
}
