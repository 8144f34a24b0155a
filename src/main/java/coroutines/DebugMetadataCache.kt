package coroutines

import java.lang.reflect.Method

internal object DebugMetadataCache {
    /**
     * Null until a Cache, possibly EMPTY, is assigned.
     */
    @JvmField
    internal var cache: Cache? = null

    // Cached reflection handles; EMPTY holds none of them
    internal class Cache(
        val labelMethod: Method?,
        val moduleMethod: Method?,
        val localNameMethod: Method?
    )

    @JvmField
    internal val EMPTY: Cache = Cache(null, null, null)
}
