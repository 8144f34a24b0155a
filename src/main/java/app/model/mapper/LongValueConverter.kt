package app.model.mapper

import melvotor.p2_2
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.realm_value_t

/**
 * Only the nullable value reaches the interop call, so null is passed through unchanged.
 */
fun longRealmValue(
    interop: m_2,
    value: Long?,
    reference: p2_2,
    referenceName: String,
    valueName: String
): realm_value_t {
    return interop.j(value)
}
