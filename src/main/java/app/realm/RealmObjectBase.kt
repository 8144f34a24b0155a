/*
 * Stores the object reference for m2_2 in a nullable public field that starts as null. The
 * accessors are final, so subclasses cannot change how it is read or written.
 */
package app.realm

import melvotor.m2_2
import melvotor.p2_2

open class RealmObjectBase : cv.a_2, m2_2 {
    @JvmField
    var _io_realm_kotlin_objectReference: p2_2<out sv.a_2>? = null

    final override fun getIo_realm_kotlin_objectReference(): p2_2<out sv.a_2>? =
        _io_realm_kotlin_objectReference

    final override fun setIo_realm_kotlin_objectReference(reference: p2_2<out sv.a_2>?) {
        _io_realm_kotlin_objectReference = reference
    }
}
