/*
 * Casts one untyped target to fit each role: a nullable callback given the scope and denied list,
 * or a snapshot whose error reaches each player listener.
 */
package app.binding

import feature.RequestScope
import media.ListenerGroup

class DeniedListCallback(
    @JvmField val target: Any?
) : ListenerGroup.Event<PlayerApi.Listener> {

    fun onDenied(scope: RequestScope, deniedList: List<String?>) {
        @Suppress("UNCHECKED_CAST")
        (target as ((RequestScope, List<String?>) -> Unit)?)?.invoke(scope, deniedList)
    }

    override fun invoke(listener: PlayerApi.Listener) {
        listener.onPlaybackErrorChanged((target as PlaybackSnapshot).error)
    }
}
