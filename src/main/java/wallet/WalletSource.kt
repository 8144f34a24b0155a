package wallet

import androidx.annotation.StringRes
import com.obtefen.gale.R
import ui.state.ValueHolder

/**
 * Where a wallet history entry came from, as the shop API's "from" field names it; the values are
 * the shop's channel names (see TokenTransactionEvent.ChannelType).
 */
enum class WalletSource(override val value: String, @StringRes val stringRes: Int) : ValueHolder<String> {
    Mission("mission", R.string.wallet_history_channel_mission),
    GiftOrder("gift_order", R.string.wallet_history_channel_gift_order);

    companion object {
        /**
         * Matching ignores case. Null or unmatched input returns null.
         */
        fun from(value: String?): WalletSource? {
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
