/*
 * Reducer that marks an existing screen state Loaded and leaves null unchanged.
 */
package cp

import ui.loadstate.LoadState
import app.calrabex.CalraBexScreenState

val SetLoadedReducer: (CalraBexScreenState?) -> CalraBexScreenState? = { prev ->
	prev?.withStatus(LoadState.Loaded)
}
