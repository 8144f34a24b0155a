/*
 * Base ViewModel for Compose screens that holds UI state in a StateFlow and routes events to
 * subclasses. initialState() is evaluated at once during base construction, before subclass
 * property initializers run. Events given to setEvent are emitted on viewModelScope and consumed
 * by the collector started in init, which calls handleEvent. setState derives the next state from
 * the current one, stores it, then re-emits it on a replaying shared flow.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ui.loadstate.UiEvent
import ui.loadstate.UiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * 给compose 提供的公共 ViewModel 基类
 * @param <State> the state
 * @param <Event> the event
 */
abstract class CoreComposeViewModel<State : UiState?, Event : UiEvent> :
        ViewModel(), KoinComponent {

        // UI state
        private val _state: MutableStateFlow<State> = MutableStateFlow(lazy { initialState() }.value)
        val state: StateFlow<State> = _state.asStateFlow()

        /**
         * Replays the last state to new collectors and, unlike state, still delivers equal
         * consecutive values.
         */
        private val _stateChanges = MutableSharedFlow<State>(replay = 1)
        val stateChangesFlow: SharedFlow<State> = _stateChanges.asSharedFlow()


        // event
        private val _events = MutableSharedFlow<Event>()
        val eventsFlow: SharedFlow<Event> = _events.asSharedFlow()

        init {
                viewModelScope.launch {
                        _events.collect {
                                handleEvent(it)
                        }
                }
        }

        /**
         * Creates the initial state
         */
        abstract fun initialState(): State

        /**
         * 获取当前的State
         *
         * @return the current state
         */
        fun getCurrentState(): State = state.value


        /**
         * Handle events
         */
        abstract fun handleEvent(event: Event)

        /**
         * 设置下一个事件
         *
         * @param event the new event
         */
        fun setEvent(event: Event) {
                viewModelScope.launch {
                        // With no buffer, emit suspends until the collector takes the event;
                        // launching keeps setEvent non-suspending.
                        _events.emit(event)
                }
        }

        /**
         * 设置下一个状态
         *
         * @param reduce 处理下一个状态
         */
        fun setState(reduce: State.() -> State) {
                val newState = getCurrentState().reduce()
                //修改值
                _state.update {
                        newState
                }
                // The new value is already readable through state before this emission reaches
                // stateChangesFlow.
                viewModelScope.launch {
                        _stateChanges.emit(newState)
                }
        }

}
