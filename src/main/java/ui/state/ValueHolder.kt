package ui.state

/**
 * An enum constant (or other type) that stands for a raw [value], the one sent to and read from
 * the backend.
 */
interface ValueHolder<T> {
    val value: T
}
