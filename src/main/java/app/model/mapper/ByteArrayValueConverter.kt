/*
 * Turns a nullable byte array into a Realm interop value by handing it straight to the
 * memory-tracking allocator's byteArrayTransport.
 */
package app.model.mapper

import io.realm.kotlin.internal.RealmObjectReference as p2_2
import io.realm.kotlin.internal.interop.MemTrackingAllocator as m_2
import io.realm.kotlin.internal.interop.RealmValue as realm_value_t

fun byteArrayRealmValue(
    interop: m_2,
    value: ByteArray?,
    reference: p2_2<*>,
    referenceName: String,
    valueName: String
): realm_value_t {
    return interop.byteArrayTransport(value)
}
