package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ui.loadstate.UiEvent
import ui.loadstate.UiState

/**
 * MVI view model: events come in through setEvent and are handled in order; each change of the
 * state is a reducer applied to the current state.
 */
abstract class MviViewModel<State : UiState, Event : UiEvent> : ViewModel(), KoinComponent {

    private val _uiState: MutableStateFlow<State> by lazy { MutableStateFlow(getInitialState()) }
    val uiState: StateFlow<State> get() = _uiState.asStateFlow()

    /**
     * The current state.
     */
    val state: State get() = _uiState.value

    abstract fun getInitialState(): State

    abstract fun handleEvent(event: Event)

    fun setEvent(event: Event) {
        viewModelScope.launch { handleEvent(event) }
    }

    fun setState(reducer: (State) -> State) {
        _uiState.update(reducer)
    }

    fun handle(reducer: (State) -> State) = setState(reducer)
}
