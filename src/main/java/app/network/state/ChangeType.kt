package app.network.state

/**
 * Whether an item editor adds a new entry or edits an existing one.
 */
enum class ChangeType {
    Edit,
    Add;
}
