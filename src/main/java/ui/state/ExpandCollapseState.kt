package ui.state

/**
 * Whether a collapsible group (a city's district list) is open or closed.
 */
enum class ExpandCollapseState {
    Expand,
    Collapse;
}
