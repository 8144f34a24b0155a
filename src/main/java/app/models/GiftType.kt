package app.models

import androidx.annotation.StringRes
import com.obtefen.gale.R
import ui.state.ValueHolder

/**
 * Kinds of gift, one store tab each, in tab order.
 */
enum class GiftType(override val value: String, @StringRes val stringRes: Int) : ValueHolder<String> {
    Physical("physical", R.string.gift_type_physical),
    Coupon("coupon", R.string.gift_type_coupon),
    Contents("contents", R.string.gift_type_contents);

    companion object {
        /**
         * Matching ignores case. Null or unmatched input returns null.
         */
        fun from(value: String?): GiftType? {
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
