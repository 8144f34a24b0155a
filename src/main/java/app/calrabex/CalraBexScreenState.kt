/*
 * Immutable screen state that pairs a load status with the selected section. Status changes are
 * made by copying through either withStatus form, leaving the section unchanged.
 */
package app.calrabex

import cp.SocialCalraBexViewModel
import ui.loadstate.LoadState
import ui.loadstate.UiState

data class CalraBexScreenState(
    val status: LoadState,
    val section: SocialCalraBexViewModel.Section
) : UiState {

    /** The same state with [status] replaced. */
    fun withStatus(status: LoadState): CalraBexScreenState = copy(status = status)

    companion object {


        // Lets Java callers call this as a static method; the result equals
        // state.withStatus(status).
        @JvmStatic
        fun withStatus(state: CalraBexScreenState, status: LoadState): CalraBexScreenState {
            return state.copy(status = status)
        }
    }
}
