/*
 * Returns the opposite expand/collapse state, for toggling; Expand gives Collapse and back.
 */
package ui.state

fun ExpandCollapseState.switchState(): ExpandCollapseState {
    return when (this) {
        ExpandCollapseState.Collapse -> ExpandCollapseState.Expand
        ExpandCollapseState.Expand -> ExpandCollapseState.Collapse
    }
}
