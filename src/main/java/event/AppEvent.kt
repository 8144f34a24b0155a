package event

/**
 * App-level navigation requests published on FlowEventBus.
 */
sealed class AppEvent {
    /** A screen that was the task root is closing, and the main screen should be shown. */
    object OpenMain : AppEvent()
}
