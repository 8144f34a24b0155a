/*
 * Defines a stored user-detail record with eight properties, each with a custom setter that either
 * keeps the value in its Kotlin backing field or writes it to the native database object. The
 * file-level Suppress lets this file use internal members of the interop library. While
 * io_realm_kotlin_objectReference is null, an assignment only sets the field. Once the reference
 * is set, each setter looks up the property's key by its name and throws if that property is the
 * primary key. It then converts the value with a converter chosen by its type and null-ness, and
 * calls realmcJNI.realm_set_value on the object's native pointer. Every managed write creates an
 * m_2 named enc before converting and calls enc.c() once the write returns; Int properties are
 * widened to Long first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsaria.auth.model.data.realm

import melvotor.m2_2
import melvotor.p2_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.g1_2
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import app.model.mapper.ByteArrayValueConverter
import app.model.mapper.LongValueConverter
import app.model.mapper.NullValueConverter
import app.model.mapper.NumberReader
import io.realm.kotlin.types.RealmObject
import app.worker.ArrayStateCreator
import app.worker.PropertyNameLookup

/**
 * Implements RealmObject and m2_2. The no-argument constructor leaves every property at its
 * declared default, so a new instance sends every assignment to its backing fields until
 * io_realm_kotlin_objectReference is assigned.
 */
open class RealmUserDetailInfo constructor() : RealmObject, m2_2 {
    /**
     * Every setter below branches on this reference. Null means store in the field; non-null
     * supplies the schema, the native pointer and the key lookup that the setter uses. Each setter
     * reads it once on entry through let, so a call acts on the reference present at that moment.
     */
    var io_realm_kotlin_objectReference: p2_2<RealmUserDetailInfo>? = null

    /**
     * Nullable string. On the managed path, null goes through NullValueConverter and any other
     * string through ArrayStateCreator.readValue.
     */
    var userid: String? = null
        set(value) {
            // ref is captured once, so the key lookup, the schema and the native pointer used
            // below all come from the same reference.
            io_realm_kotlin_objectReference?.let { ref ->
                val sendChangeNotification =
                    NumberReader.readLong(ref, "userid")
                // sendChangeNotification is the Long that NumberReader.readLong returns for the
                // name "userid", whatever its name suggests. It is passed as the second argument
                // of realm_set_value below, the property-key position of that call.
                val objectSchema = ref.y
                val _classKey: y_2?
                val _primaryKeyPropertyKey = objectSchema.e()
                // The primary-key check only applies when objectSchema.e() returns non-null. For a
                // schema without that entry, _classKey stays null and the setter goes straight on
                // to the write.
                _classKey = if (_primaryKeyPropertyKey != null) {
                    val classKey = _primaryKeyPropertyKey.g()
                    y_2(classKey)
                } else null
                // Primary key values cannot be changed once the object is managed
                if ((_classKey != null) && (y_2.a(sendChangeNotification, _classKey))) {
                    // The message names the property through PropertyNameLookup, prefixed with
                    // ref.d. For example, a lookup result of userid gives "Cannot update primary
                    // key property '<ref.d>.userid'". The throw comes before enc exists, so no
                    // enc.c() call is owed.
                    val onCommentAction =
                        PropertyNameLookup.propertyName(objectSchema, _classKey.a)
                    throw IllegalArgumentException("Cannot update primary key property '${ref.d}.$onCommentAction'")
                }
                // enc is created fresh for each call and passed to whichever converter runs. Here
                // the conversion and the write sit inside try, so enc.c() still runs if either one
                // throws.
                val enc = m_2()
                try {
                val nativePointer = ref.w
                // A null userid is written as the value NullValueConverter builds rather than
                // skipped, so assigning null to a managed object writes a null value instead of
                // leaving the old string.
                if (value == null) {
                    val newRealmValue = NullValueConverter.nullRealmValue(enc, ref, "obj", "transport")
                    // The cast requires ref.w to be a LongPointerWrapper; any other type throws
                    // ClassCastException before anything is written. ptr is the raw Long handle
                    // given to the JNI call.
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    // The arguments are the object handle, the key read by name, the converted
                    // value passed both as realm_value_t.b of it and as itself, and false for the
                    // is-default flag of realm_set_value.
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else {
                    // Non-null strings are converted by ArrayStateCreator.readValue, which
                    // receives the same enc, ref and "obj"/"transport" literals that every
                    // converter in this file gets.
                    val newRealmValue =
                        ArrayStateCreator.readValue(enc, value, ref, "obj", "transport")
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                }
                } finally {
                    // Runs once per setter call, after whichever branch performed the write or threw.
                    enc.c()
                }
                // Returning Unit makes the let expression non-null, so the elvis fallback does not
                // also run. Assigning to a managed object therefore leaves the backing field as it
                // was.
                Unit
            } ?: run {
                // This is the path for an object with no reference. The value is only stored in
                // the Kotlin field, with no key lookup, no primary-key check and no conversion.
                field = value
            }
        }

    /**
     * Boolean property. On the managed path the value is tested against String, ByteArray and Long
     * in that order, and anything else is converted with enc.d(value).
     */
    var isOfficial: Boolean = false
        set(value) {
            io_realm_kotlin_objectReference?.let { ref ->
                val sendChangeNotification =
                    NumberReader.readLong(ref, "isOfficial")
                val objectSchema = ref.y
                val _classKey: y_2?
                val _primaryKeyPropertyKey = objectSchema.e()
                _classKey = if (_primaryKeyPropertyKey != null) {
                    val classKey = _primaryKeyPropertyKey.g()
                    y_2(classKey)
                } else null
                if ((_classKey != null) && (y_2.a(sendChangeNotification, _classKey))) {
                    val onCommentAction =
                        PropertyNameLookup.propertyName(objectSchema, _classKey.a)
                    throw IllegalArgumentException("Cannot update primary key property '${ref.d}.$onCommentAction'")
                }
                val enc = m_2()
                // Boxing to Any lets the same is-checks used by the numeric setters run on a
                // Boolean. A value such as true is not a String, ByteArray or Long, so it reaches
                // the final else.
                val newValueAny: Any = value
                // The branches differ only in which converter builds newRealmValue. Each one then
                // reads ref.w, casts it and issues the same realm_set_value call.
                if ((newValueAny is String)) {
                    val newRealmValue =
                        ArrayStateCreator.readValue(enc, newValueAny, ref, "obj", "transport")
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else if ((newValueAny is ByteArray)) {
                    val newRealmValue = ByteArrayValueConverter.toRealmValue(
                        enc,
                        newValueAny,
                        ref,
                        "obj",
                        "transport"
                    )
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else if ((newValueAny is Long)) {
                    val newRealmValue =
                        LongValueConverter.toRealmValue(enc, newValueAny, ref, "obj", "transport")
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else {
                    // enc.d receives the original Boolean, not newValueAny, and its result is
                    // written the same way as in the other branches.
                    val newRealmValue =
                        enc.d(value)
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                }
                // Unlike in userid, this call is not inside a finally block, so if a converter or
                // realm_set_value throws, enc.c() is not reached.
                enc.c()
                Unit
            } ?: run {
                field = value
            }
        }

    /**
     * Same managed flow as userid, keyed by "link", but with no try/finally around the conversion
     * and write.
     */
    var link: String? = null
        set(value) {
            io_realm_kotlin_objectReference?.let { ref ->
                val sendChangeNotification =
                    NumberReader.readLong(ref, "link")
                val objectSchema = ref.y
                val _classKey: y_2?
                val _primaryKeyPropertyKey = objectSchema.e()
                _classKey = if (_primaryKeyPropertyKey != null) {
                    val classKey = _primaryKeyPropertyKey.g()
                    y_2(classKey)
                } else null
                if ((_classKey != null) && (y_2.a(sendChangeNotification, _classKey))) {
                    val onCommentAction =
                        PropertyNameLookup.propertyName(objectSchema, _classKey.a)
                    throw IllegalArgumentException("Cannot update primary key property '${ref.d}.$onCommentAction'")
                }
                // enc is created only after the primary-key check passes, so a throw from that
                // check leaves no enc behind.
                val enc = m_2()
                // nativePointer is read once, before the null test, and both branches cast it.
                val nativePointer = ref.w
                if (value == null) {
                    val newRealmValue = NullValueConverter.nullRealmValue(enc, ref, "obj", "transport")
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else {
                    val newRealmValue =
                        ArrayStateCreator.readValue(enc, value, ref, "obj", "transport")
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                }
                enc.c()
                Unit
            } ?: run {
                field = value
            }
        }

    /**
     * Int property written through LongValueConverter. The value is widened before the key lookup,
     * so 42 becomes 42L, and every Int fits in a Long, so -3 becomes -3L unchanged.
     */
    var loginAt: Int = 0
        set(value) {
            io_realm_kotlin_objectReference?.let { ref ->
                val newValueAny: Any = value.toLong()
                // The key is looked up by the literal "loginAt". Renaming the Kotlin property
                // without changing this string would still look up the old name.
                val sendChangeNotification =
                    NumberReader.readLong(ref, "loginAt")
                val objectSchema = ref.y
                val _classKey: y_2?
                val _primaryKeyPropertyKey = objectSchema.e()
                _classKey = if (_primaryKeyPropertyKey != null) {
                    val classKey = _primaryKeyPropertyKey.g()
                    y_2(classKey)
                } else null
                if ((_classKey != null) && (y_2.a(sendChangeNotification, _classKey))) {
                    val onCommentAction =
                        PropertyNameLookup.propertyName(objectSchema, _classKey.a)
                    throw IllegalArgumentException("Cannot update primary key property '${ref.d}.$onCommentAction'")
                }
                // As in the other setters, enc comes after the primary-key check, so the throw
                // path creates nothing that needs enc.c().
                val enc = m_2()
                if ((newValueAny is String)) {
                    val newRealmValue =
                        ArrayStateCreator.readValue(enc, newValueAny, ref, "obj", "transport")
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else if ((newValueAny is ByteArray)) {
                    val newRealmValue = ByteArrayValueConverter.toRealmValue(
                        enc,
                        newValueAny,
                        ref,
                        "obj",
                        "transport"
                    )
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else {
                    // The cast to Long holds because newValueAny was produced by value.toLong(). A
                    // Long is not a String or ByteArray, so this branch is the one reached.
                    val newRealmValue =
                        LongValueConverter.toRealmValue(enc, newValueAny as Long, ref, "obj", "transport")
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                }
                enc.c()
                Unit
            } ?: run {
                field = value
            }
        }

    /**
     * Same Int-to-Long flow as loginAt, keyed by "msgBadge", with the widened value checked
     * against String, ByteArray and then Long.
     */
    var msgBadge: Int = 0
        set(value) {
            // The widening to Long happens before the key lookup and the primary-key check, so a
            // value such as 7 is already 7L when those run.
            io_realm_kotlin_objectReference?.let { ref ->
                val newValueAny: Any = value.toLong()
                val sendChangeNotification =
                    NumberReader.readLong(ref, "msgBadge")
                val objectSchema = ref.y
                val _classKey: y_2?
                val _primaryKeyPropertyKey = objectSchema.e()
                _classKey = if (_primaryKeyPropertyKey != null) {
                    val classKey = _primaryKeyPropertyKey.g()
                    y_2(classKey)
                } else null
                if ((_classKey != null) && (y_2.a(sendChangeNotification, _classKey))) {
                    val onCommentAction =
                        PropertyNameLookup.propertyName(objectSchema, _classKey.a)
                    throw IllegalArgumentException("Cannot update primary key property '${ref.d}.$onCommentAction'")
                }
                val enc = m_2()
                if ((newValueAny is String)) {
                    val newRealmValue =
                        ArrayStateCreator.readValue(enc, newValueAny, ref, "obj", "transport")
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else if ((newValueAny is ByteArray)) {
                    val newRealmValue = ByteArrayValueConverter.toRealmValue(
                        enc,
                        newValueAny,
                        ref,
                        "obj",
                        "transport"
                    )
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else {
                    // LongValueConverter gets the widened badge count together with the same enc
                    // and ref as every other converter in this setter.
                    val newRealmValue =
                        LongValueConverter.toRealmValue(enc, newValueAny as Long, ref, "obj", "transport")
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                }
                enc.c()
                Unit
            } ?: run {
                field = value
            }
        }

    /**
     * Same Int-to-Long flow as loginAt and msgBadge, keyed by "notifBadge".
     */
    var notifBadge: Int = 0
        set(value) {
            io_realm_kotlin_objectReference?.let { ref ->
                val newValueAny: Any = value.toLong()
                val sendChangeNotification =
                    NumberReader.readLong(ref, "notifBadge")
                val objectSchema = ref.y
                val _classKey: y_2?
                val _primaryKeyPropertyKey = objectSchema.e()
                _classKey = if (_primaryKeyPropertyKey != null) {
                    val classKey = _primaryKeyPropertyKey.g()
                    y_2(classKey)
                } else null
                if ((_classKey != null) && (y_2.a(sendChangeNotification, _classKey))) {
                    val onCommentAction =
                        PropertyNameLookup.propertyName(objectSchema, _classKey.a)
                    throw IllegalArgumentException("Cannot update primary key property '${ref.d}.$onCommentAction'")
                }
                val enc = m_2()
                if ((newValueAny is String)) {
                    val newRealmValue =
                        ArrayStateCreator.readValue(enc, newValueAny, ref, "obj", "transport")
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else if ((newValueAny is ByteArray)) {
                    val newRealmValue = ByteArrayValueConverter.toRealmValue(
                        enc,
                        newValueAny,
                        ref,
                        "obj",
                        "transport"
                    )
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else {
                    // As in loginAt, the cast succeeds because the value was widened on entry. A
                    // count of 0 is written as 0L, not as null.
                    val newRealmValue =
                        LongValueConverter.toRealmValue(enc, newValueAny as Long, ref, "obj", "transport")
                    val nativePointer = ref.w
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                }
                enc.c()
                Unit
            } ?: run {
                field = value
            }
        }

    /**
     * Nullable String with the same null/non-null split as link, keyed by "notifType".
     */
    var notifType: String? = null
        set(value) {
            io_realm_kotlin_objectReference?.let { ref ->
                val sendChangeNotification =
                    NumberReader.readLong(ref, "notifType")
                val objectSchema = ref.y
                val _classKey: y_2?
                val _primaryKeyPropertyKey = objectSchema.e()
                _classKey = if (_primaryKeyPropertyKey != null) {
                    val classKey = _primaryKeyPropertyKey.g()
                    y_2(classKey)
                } else null
                if ((_classKey != null) && (y_2.a(sendChangeNotification, _classKey))) {
                    val onCommentAction =
                        PropertyNameLookup.propertyName(objectSchema, _classKey.a)
                    throw IllegalArgumentException("Cannot update primary key property '${ref.d}.$onCommentAction'")
                }
                val enc = m_2()
                // Shared by both branches below. Null clears the stored notifType through
                // NullValueConverter, and text goes through ArrayStateCreator.readValue.
                val nativePointer = ref.w
                if (value == null) {
                    val newRealmValue = NullValueConverter.nullRealmValue(enc, ref, "obj", "transport")
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else {
                    val newRealmValue =
                        ArrayStateCreator.readValue(enc, value, ref, "obj", "transport")
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                }
                enc.c()
                Unit
            } ?: run {
                field = value
            }
        }

    /**
     * Nullable String with the same null/non-null split as link and notifType, keyed by "phone".
     */
    var phone: String? = null
        set(value) {
            io_realm_kotlin_objectReference?.let { ref ->
                val sendChangeNotification =
                    NumberReader.readLong(ref, "phone")
                val objectSchema = ref.y
                val _classKey: y_2?
                val _primaryKeyPropertyKey = objectSchema.e()
                _classKey = if (_primaryKeyPropertyKey != null) {
                    val classKey = _primaryKeyPropertyKey.g()
                    y_2(classKey)
                } else null
                if ((_classKey != null) && (y_2.a(sendChangeNotification, _classKey))) {
                    val onCommentAction =
                        PropertyNameLookup.propertyName(objectSchema, _classKey.a)
                    throw IllegalArgumentException("Cannot update primary key property '${ref.d}.$onCommentAction'")
                }
                // enc is created per assignment, and its enc.c() call only follows a write that
                // returns normally.
                val enc = m_2()
                val nativePointer = ref.w
                if (value == null) {
                    val newRealmValue = NullValueConverter.nullRealmValue(enc, ref, "obj", "transport")
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                } else {
                    val newRealmValue =
                        ArrayStateCreator.readValue(enc, value, ref, "obj", "transport")
                    val nativePointer2 = (nativePointer as LongPointerWrapper<*>).ptr
                    val propertyKey = g1_2.a
                    realmcJNI.realm_set_value(nativePointer2, sendChangeNotification, realm_value_t.b(newRealmValue), newRealmValue, false)
                }
                enc.c()
                Unit
            } ?: run {
                // This is the path for an object with no reference: the phone value stays in the
                // Kotlin field, and no native write or primary-key check takes place.
                field = value
            }
        }
}
