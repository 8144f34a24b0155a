/*
 * Shows the work-locations limit message by replacing the shared snackbar state with a visible
 * SnackbarState that carries that string resource.
 */
package app.resume.ui

import app.network.state.SnackbarState
import com.obtefen.gale.R

class ShowWorkLocationsLimit(
    private val limitState: androidx.compose.runtime.MutableState<SnackbarState>
) : () -> Unit {
    override fun invoke() {
        limitState.value = SnackbarState(
            isShown = true,
            errorMessageStringResource = R.string.resume_work_locations_limit
        )
    }
}
