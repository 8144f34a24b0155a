package app.worker

/** The session branch of [DispatchRunnable]: its listener type and flags. */
object SessionState {
    const val FLAGS = 0

    interface Listener
}
