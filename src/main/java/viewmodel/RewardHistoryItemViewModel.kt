/*
 * Loads reward history for one currency as soon as the presenter is created. It shows each emitted
 * result as a new view state. Events change nothing.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.models.Currency
import mvi.base.KoinStatefulPresenter
import app.koin2.RepositoryKoinResolver as GetRewardHistoryUseCase
import wallet.state.RewardHistoryEvent
import wallet.state.WalletHistoryViewState

class RewardHistoryItemViewModel(
    private val getRewardHistoryUseCase: GetRewardHistoryUseCase,
    val currency: Currency
) : KoinStatefulPresenter<WalletHistoryViewState, RewardHistoryEvent>() {

    override fun initialState(): WalletHistoryViewState {
        return WalletHistoryViewState()
    }

    /**
     * Every event falls into the empty else branch, so only fetchRewardHistory updates the state.
     */
    override fun handleEvent(event: RewardHistoryEvent) {
        when (event) {
            else -> {}
        }
    }

    init {
        fetchRewardHistory()
    }

    /**
     * Each call adds another collector in viewModelScope, and every emission replaces the whole
     * state.
     */
    fun fetchRewardHistory() {
        getRewardHistoryUseCase(this@RewardHistoryItemViewModel.currency)
            .onEach {
                setState { WalletHistoryViewState(it) }
            }
            .launchIn(viewModelScope)
    }
}
