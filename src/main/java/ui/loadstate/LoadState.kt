/*
 * Models a load lifecycle as three states, where only Failed carries data: an error message.
 */
package ui.loadstate

sealed class LoadState {
    data object Loading : LoadState() {
        override fun toString(): String = "Loading"
    }
    data object Loaded : LoadState() {
        override fun toString(): String = "Loaded"
    }
    data class Failed(val errorMessage: String) : LoadState()
}
