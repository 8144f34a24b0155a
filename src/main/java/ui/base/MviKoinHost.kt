/*
 * Base MVI view model typed by state and event. Its Koin lookups use the app-wide KoinHolder
 * instance.
 */
package ui.base

import di.KoinHolder as KoinAppHolder
import app.mvi.MviViewModel
import org.koin.core.Koin
import ui.loadstate.UiEvent
import ui.loadstate.UiState

/**
 * MVI MviViewModel class
 */
abstract class MviKoinHost<State : UiState, Event : UiEvent> :
    MviViewModel<State, Event>() {
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
}
