package app.formscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

/**
 * Handles the events reported on [collectedValue] by resetting [dismissState] with false
 */
suspend fun collectSnackbar(collectedValue: Flow<*>, dismissState: MutableState<Boolean>) {
    // Every event reported on collectedValue sets dismissState back to false.
    collectedValue.collect {
        dismissState.value = false
    }
}
