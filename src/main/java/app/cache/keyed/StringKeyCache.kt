/*
 * Resolves a string key against the owning CacheManager's cache after calling owner.prepare().
 * Only a non-empty key whose cache entry exists and has a nonzero t() gets a result, which is read
 * from a locked copy of owner.memory's entries. Every other case returns null.
 */
package app.cache.keyed

import android.text.TextUtils
import com.google.android.gms.internal.measurement.x0_2
import vd.n_2
import x.p_2

class StringKeyCache constructor(val owner: CacheManager) :
    p_2<String, x0_2>(20) {
    override fun a(key: String): x0_2? {
        n_2.e(key)
        owner.prepare()
        n_2.e(key)
        if (!TextUtils.isEmpty(key)) {
            val jsonObject = owner.cache!![key]
            if (jsonObject != null && jsonObject.t() != 0) {
                // The entry is read again here, so if it has gone since the check above, the key
                // is evicted instead of restored.
                if (owner.cache!!
                        .containsKey(key) && owner.cache!![key] != null
                ) {
                    owner.restore(
                        key,
                        owner.cache!![key]!!
                    )
                } else {
                    owner.evict(key)
                }
                // Copy the current cache entries under the cache lock before the lookup
                val memory = owner.memory
                val snapshot = LinkedHashMap<String, x0_2>()
                synchronized(memory.c) {
                    for ((entryKey, entryValue) in memory.b.a.entries) {
                        snapshot[entryKey] = entryValue
                    }
                }
                return snapshot[key]
            }
        }
        return null
    }
}
