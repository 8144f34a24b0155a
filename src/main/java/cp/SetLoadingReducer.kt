/*
 * Reducer that marks an existing screen state Loading and leaves null unchanged.
 */
package cp

import ui.loadstate.LoadState
import app.calrabex.CalraBexScreenState

val SetLoadingReducer: (CalraBexScreenState?) -> CalraBexScreenState? = { prev ->
	prev?.withStatus(LoadState.Loading)
}
