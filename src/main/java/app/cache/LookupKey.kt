/*
 * Cache key naming a lookup by source, optional label and kind, with equality and hashing over all
 * three.
 */
package app.cache

import app.source.LookupKind
import app.source.PlaylistViewHolder

class LookupKey(
    val source: PlaylistViewHolder,
    val label: String?,
    val kind: LookupKind
) : CacheKeyBase() {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is LookupKey && source == other.source && label == other.label && kind == other.kind)
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null label hashes to 0, consistent with equals treating two null labels as equal.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
