package app.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obtefen.gale.R
import ui.state.ValueHolder

/**
 * The two wallet currencies, in the order of the store and wallet history tabs (Awards first).
 * value is what the shop API sends and expects in its currency query; icon is the currency's coin
 * picture.
 */
enum class Currency(
    override val value: String,
    @StringRes val stringRes: Int,
    @DrawableRes val icon: Int
) : ValueHolder<String> {
    Awards("awards", R.string.currency_awards, R.drawable.icon_currency_awards),
    Coins("coins", R.string.currency_coins, R.drawable.icon_currency_coins);

    companion object {
        /**
         * Matching ignores case. Null or unmatched input returns null.
         */
        fun from(value: String?): Currency? {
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
