package wallet.state

import ui.loadstate.UiEvent

/**
 * Events of the monthly wallet history of one currency. The screen sends none; it reloads through
 * the view model directly.
 */
interface RewardHistoryEvent : UiEvent

/**
 * Events of one month's wallet history detail. The screen sends none.
 */
interface WalletHistoryEvent : UiEvent
