/*
 * Turns a nullable Long into a Realm interop value by handing it straight to the memory-tracking
 * allocator's longTransport.
 */
package app.model.mapper

import io.realm.kotlin.internal.RealmObjectReference as p2_2
import io.realm.kotlin.internal.interop.MemTrackingAllocator as m_2
import io.realm.kotlin.internal.interop.RealmValue as realm_value_t

fun longRealmValue(
    interop: m_2,
    value: Long?,
    reference: p2_2<*>,
    referenceName: String,
    valueName: String
): realm_value_t {
    return interop.longTransport(value)
}
