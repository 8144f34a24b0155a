/*
 * Keeps the object reference required by m2_2 in a public nullable field that starts as null. The
 * overriding getter and setter read and write that field directly.
 */
package app.realm

import melvotor.m2_2
import melvotor.p2_2
import io.realm.kotlin.dynamic.DynamicMutableRealmObject

class DynamicMutableRealmObject2 : DynamicMutableRealmObject, m2_2 {
    @JvmField
    var _io_realm_kotlin_objectReference: p2_2<out sv.a_2>? = null

    override fun getIo_realm_kotlin_objectReference(): p2_2<out sv.a_2>? =
        _io_realm_kotlin_objectReference

    override fun setIo_realm_kotlin_objectReference(reference: p2_2<out sv.a_2>?) {
        _io_realm_kotlin_objectReference = reference
    }
}
