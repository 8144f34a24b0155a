package app.model.mapper

import melvotor.p2_2
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.realm_value_t

/**
 * The result never depends on the arguments, so every call gives the same value.
 */
fun nullRealmValue(
    interop: m_2,
    reference: p2_2,
    referenceName: String,
    valueName: String
): realm_value_t {
    return interop.k()
}
