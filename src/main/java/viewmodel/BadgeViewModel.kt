package viewmodel

import app.models.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import mvi.base.KoinBaseScreen

/**
 * Holds the currency picked on a balance badge or in the wallet history, Awards until one is
 * picked.
 */
class BadgeViewModel : KoinBaseScreen() {

    val selectedCurrency = CurrencySelection()

    /**
     * A flow of the selected currency that starts with the current one; select changes it.
     */
    class CurrencySelection : Flow<Currency> {
        private val state = MutableStateFlow(Currency.Awards)

        fun select(currency: Currency) {
            state.value = currency
        }

        override suspend fun collect(collector: FlowCollector<Currency>) {
            state.collect(collector)
        }
    }
}
