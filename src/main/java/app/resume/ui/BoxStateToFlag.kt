package app.resume.ui

import app.network.state.ChangeType

/**
 * True only for Add. The exhaustive when stops compiling if ChangeType gains a case.
 */
internal object BoxStateToFlag : (ChangeType) -> Boolean {
    override fun invoke(boxState: ChangeType): Boolean {
        return when (boxState) {
            ChangeType.Edit -> false
            ChangeType.Add -> true
        }
    }
}
