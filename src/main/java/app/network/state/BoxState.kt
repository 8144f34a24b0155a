package app.network.state

/**
 * Whether an optional block of an editor (resignation date, graduation date) is shown.
 */
enum class BoxState {
    Expanded,
    Collapsed;
}
