/*
 * Produces a Realm interop null value from the memory-tracking allocator's nullTransport, so no
 * input value is needed.
 */
package app.model.mapper

import io.realm.kotlin.internal.RealmObjectReference as p2_2
import io.realm.kotlin.internal.interop.MemTrackingAllocator as m_2
import io.realm.kotlin.internal.interop.RealmValue as realm_value_t

fun nullRealmValue(
    interop: m_2,
    reference: p2_2<*>,
    referenceName: String,
    valueName: String
): realm_value_t {
    return interop.nullTransport()
}
