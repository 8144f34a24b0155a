/*
 * Casts one untyped target to fit each role: a list action run only for non-null outcomes, or a
 * snapshot whose error goes to each player listener.
 */
package app.binding

import media.ListenerGroup
import result.OutcomeCallback

class OnSaveAction(
    @JvmField val target: Any?
) : ListenerGroup.Event<PlayerApi.Listener>, OutcomeCallback<List<*>?> {

    override fun onOutcome(result: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val action = target as (List<*>) -> Unit
        if (result != null) {
            action.invoke(result)
        }
    }

    override fun invoke(listener: PlayerApi.Listener) {
        listener.onPlaybackError((target as PlaybackSnapshot).error)
    }
}
