/*
 * Extensions over an object's Realm reference. asFlow first checks that the object is managed,
 * that its Realm is open and that the object is still valid, throwing IllegalStateException at the
 * first failed check. Only then does it ask the Realm's registry for a change flow. isManaged and
 * isValid report the same reference state without throwing.
 */
package app.realm.ext

import io.realm.kotlin.internal.interop.ClassKey
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import kotlinx.coroutines.flow.Flow
import melvotor.realmObjectReference
import realmtypes.RealmSchemaBuilder

fun <T : RealmSchemaBuilder> T.asFlow(keyPaths: List<String>?): Flow<Any> {
    val realmObjectReference = this.realmObjectReference() ?: throw IllegalStateException(
        "Changes cannot be observed on unmanaged objects."
    )
    val realm = realmObjectReference.owner
    if (realmcJNI.realm_is_closed((realm.dbPointer as LongPointerWrapper).ptr)) {
        throw IllegalStateException("Changes cannot be observed when the Realm has been closed.")
    }
    if (!realmObjectReference.isValid()) {
        throw IllegalStateException("Changes cannot be observed on objects that have been deleted from the Realm.")
    }
    // Null keyPaths pass null info to objectFlow; otherwise the paths are paired with the object's
    // class key.
    val keyPathInfo =
        keyPaths?.let { ClassKey(realmObjectReference.objectType.key) to keyPaths }
    return realm.registry.objectFlow(realmObjectReference, keyPathInfo)
}

fun RealmSchemaBuilder.isManaged(): Boolean = realmObjectReference() != null

fun RealmSchemaBuilder.isValid(): Boolean {
    val ref = realmObjectReference()
    // Unmanaged objects count as valid; managed ones need a live native object
    return ref == null || (!ref.objectPointer.isReleased() &&
        realmcJNI.realm_object_is_valid((ref.objectPointer as LongPointerWrapper).ptr))
}
