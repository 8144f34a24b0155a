package app.gift

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import app.models.Currency
import app.models.GiftType

/**
 * Typed reads of the gift type argument, for API 33 and up.
 */
object GiftTypeExtras {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getGiftType(bundle: Bundle): GiftType? =
        bundle.getSerializable("intent_gift_type", GiftType::class.java)
}

/**
 * Typed reads of the gift currency argument, for API 33 and up.
 */
object GiftCurrencyExtras {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getGiftCurrency(bundle: Bundle): Currency? =
        bundle.getSerializable("intent_gift_currency", Currency::class.java)
}
