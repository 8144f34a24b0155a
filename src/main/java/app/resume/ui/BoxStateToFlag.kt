package app.resume.ui

import app.network.state.BoxState

/**
 * True only for Add. The exhaustive when stops compiling if BoxState gains a case.
 */
internal object BoxStateToFlag : (BoxState) -> Boolean {
    override fun invoke(boxState: BoxState): Boolean {
        return when (boxState) {
            BoxState.Edit -> false
            BoxState.Add -> true
        }
    }
}
