/*
 * Defines a Realm model object for a user's details whose four local backing fields hold values
 * until a native object reference is attached. Each setter checks
 * `io_realm_kotlin_objectReference`: when it is null the value stays in the field; otherwise the
 * setter resolves the property key by name, refuses to touch the primary key, builds a transport
 * value from a per-call allocator, writes it with `realmcJNI.realm_set_value`, then calls
 * `allocator.c()`. The companion object declares the class schema: 44 properties with `userId` as
 * primary key, list links to `RealmSpeciality` and `RealmClinic`, and a nullable link to
 * `RealmBucketDetail`. It also creates fresh unmanaged instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsaria.auth.model.data.realm

import melvotor.i2_2
import melvotor.j2_2
import melvotor.m2_2
import melvotor.p2_2
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.p0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kv.e_2
import app.model.mapper.ByteArrayValueConverter
import app.model.mapper.LongValueConverter
import app.model.mapper.NullValueConverter
import app.model.mapper.NumberReader
import app.model.mapper.PairFormatter
import pw.d_2
import pw.j_2
import rv.c_2
import io.realm.kotlin.types.RealmObject
import app.worker.ArrayStateCreator
import app.worker.PropertyNameLookup

// Setters keep the value in the local field while the object is unmanaged and write it
// straight to the native Realm object once a reference is attached.
open class RealmUserDetailInfo : RealmObject, m2_2 {
    /**
     * Nullable to match the `_gender` schema entry, which is marked nullable; it is only read or
     * written here while the object is unmanaged.
     */
    private var _gender: String? = null
    private var _specialtyBadge: String? = null
    /**
     * Null means the object is unmanaged; every setter branches on this value, so attaching a
     * reference switches all four setters from field writes to native writes.
     */
    override var io_realm_kotlin_objectReference: p2_2<RealmUserDetailInfo>? = null
    /**
     * Non-null with a default of `false`, matching the non-nullable bool schema entry `isVendor`.
     */
    private var isVendor: Boolean = false
    /**
     * Non-null because the `_reviewStatus` schema entry is non-nullable, which is why
     * `set_reviewStatus` has no null path.
     */
    private var _reviewStatus: String = ""

    /**
     * Writes `isVendor` either locally or into the native object, going through the same type
     * dispatch the other setters use.
     */
    fun setVendor(isVendor: Boolean) {
        // Copied into a local because a mutable property cannot be smart-cast, so the null check
        // and the later uses must see the same reference.
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.isVendor = isVendor
        } else {
            // Boxing to `Any?` lets the `is` checks below compile; a Boolean fails the String,
            // ByteArray and Long tests.
            val value: Any? = isVendor
            // The key is looked up by name on every call, so the string must match the schema
            // entry exactly.
            val propertyKey = NumberReader.readPropertyKey(objectReference, "isVendor")
            // Reads the class's primary-key property from metadata; it is null when the class has
            // none, and then the guard below is skipped.
            val metadata = objectReference.y
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.g()) else null
            // With the schema below the primary key is `userId`, so for `isVendor` this comparison
            // is false and no exception is thrown.
            if (primaryKey != null && PropertyKey(propertyKey) == primaryKey) {
                val propertyName = PropertyNameLookup.lookup(metadata, primaryKey.key)
                // The message joins the fixed prefix, `objectReference.d`, a dot, the looked-up
                // property name and a closing quote.
                throw IllegalArgumentException(
                    PairFormatter.format(
                        StringBuilder("Cannot update primary key property '"),
                        objectReference.d, '.', propertyName, '\''
                    )
                )
            }
            // One allocator per call; every transport built from it is passed to `realm_set_value`
            // before `allocator.c()` is reached.
            val allocator = m_2()
            // The pointer is cast to `LongPointerWrapper` to get the raw `ptr`; any other runtime
            // type would throw ClassCastException.
            val objectPointer = objectReference.w
            // Generic transport dispatch; for a Boolean only the last branch is taken.
            if (value is String) {
                val transport = ArrayStateCreator.create(allocator, value, objectReference, "obj", "transport")
                // The trailing `false` is the `is_default` flag of the Realm C API's
                // `realm_set_value`, so this is an ordinary write.
                realmcJNI.realm_set_value(
                    (objectPointer as LongPointerWrapper).ptr, propertyKey,
                    realm_value_t.getCPtr(transport), transport, false
                )
            } else if (value is ByteArray) {
                val transport = ByteArrayValueConverter.convert(allocator, value, objectReference, "obj", "transport")
                realmcJNI.realm_set_value(
                    (objectPointer as LongPointerWrapper).ptr, propertyKey,
                    realm_value_t.getCPtr(transport), transport, false
                )
            } else if (value is Long) {
                val transport = LongValueConverter.convert(allocator, value, objectReference, "obj", "transport")
                realmcJNI.realm_set_value(
                    (objectPointer as LongPointerWrapper).ptr, propertyKey,
                    realm_value_t.getCPtr(transport), transport, false
                )
            } else {
                // The cast accepts null as well, though `setVendor` only ever passes a non-null
                // Boolean here.
                val transport = allocator.d(value as Boolean?)
                realmcJNI.realm_set_value(
                    (objectPointer as LongPointerWrapper).ptr, propertyKey,
                    realm_value_t.getCPtr(transport), transport, false
                )
            }
            // Runs after whichever branch performed the write, once per managed call.
            allocator.c()
        }
    }

    /**
     * Nullable string setter: null is written through `NullValueConverter`, non-null through
     * `ArrayStateCreator`, the same builder `setVendor` uses for strings.
     */
    fun set_gender(value: String?) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            _gender = value
        } else {
            val propertyKey = NumberReader.readPropertyKey(objectReference, "_gender")
            val metadata = objectReference.y
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.g()) else null
            // For `_gender` the comparison is false under the declared schema, since only `userId`
            // is the primary key.
            if (primaryKey != null && PropertyKey(propertyKey) == primaryKey) {
                val propertyName = PropertyNameLookup.lookup(metadata, primaryKey.key)
                throw IllegalArgumentException(
                    PairFormatter.format(
                        StringBuilder("Cannot update primary key property '"),
                        objectReference.d, '.', propertyName, '\''
                    )
                )
            }
            val allocator = m_2()
            val objectPointer = objectReference.w
            // The null check picks the transport; for example, `set_gender(null)` on a managed
            // object stores a null value rather than skipping the write.
            if (value == null) {
                val transport = NullValueConverter.convert(allocator, objectReference, "obj", "transport")
                realmcJNI.realm_set_value(
                    (objectPointer as LongPointerWrapper).ptr, propertyKey,
                    realm_value_t.getCPtr(transport), transport, false
                )
            } else {
                val transport = ArrayStateCreator.create(allocator, value, objectReference, "obj", "transport")
                realmcJNI.realm_set_value(
                    (objectPointer as LongPointerWrapper).ptr, propertyKey,
                    realm_value_t.getCPtr(transport), transport, false
                )
            }
            allocator.c()
        }
    }

    /**
     * Single write path because the value is non-null; the primary-key guard and allocator
     * handling are the same as in the other setters.
     */
    fun set_reviewStatus(value: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            _reviewStatus = value
        } else {
            val propertyKey = NumberReader.readPropertyKey(objectReference, "_reviewStatus")
            val metadata = objectReference.y
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.g()) else null
            if (primaryKey != null && PropertyKey(propertyKey) == primaryKey) {
                val propertyName = PropertyNameLookup.lookup(metadata, primaryKey.key)
                throw IllegalArgumentException(
                    PairFormatter.format(
                        StringBuilder("Cannot update primary key property '"),
                        objectReference.d, '.', propertyName, '\''
                    )
                )
            }
            val allocator = m_2()
            // Here the transport is built before the object pointer is read; the order has no
            // effect because neither step depends on the other.
            val transport = ArrayStateCreator.create(allocator, value, objectReference, "obj", "transport")
            val objectPointer = objectReference.w
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr, propertyKey,
                realm_value_t.getCPtr(transport), transport, false
            )
            allocator.c()
        }
    }

    /**
     * Same structure as `set_gender`, applied to `_specialtyBadge`, which the schema also marks
     * nullable.
     */
    fun set_specialtyBadge(value: String?) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            _specialtyBadge = value
        } else {
            val propertyKey = NumberReader.readPropertyKey(objectReference, "_specialtyBadge")
            val metadata = objectReference.y
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.g()) else null
            if (primaryKey != null && PropertyKey(propertyKey) == primaryKey) {
                val propertyName = PropertyNameLookup.lookup(metadata, primaryKey.key)
                throw IllegalArgumentException(
                    PairFormatter.format(
                        StringBuilder("Cannot update primary key property '"),
                        objectReference.d, '.', propertyName, '\''
                    )
                )
            }
            val allocator = m_2()
            val objectPointer = objectReference.w
            // A null badge becomes a null transport value, so clearing the badge on a managed
            // object overwrites the stored string.
            if (value == null) {
                val transport = NullValueConverter.convert(allocator, objectReference, "obj", "transport")
                realmcJNI.realm_set_value(
                    (objectPointer as LongPointerWrapper).ptr, propertyKey,
                    realm_value_t.getCPtr(transport), transport, false
                )
            } else {
                val transport = ArrayStateCreator.create(allocator, value, objectReference, "obj", "transport")
                realmcJNI.realm_set_value(
                    (objectPointer as LongPointerWrapper).ptr, propertyKey,
                    realm_value_t.getCPtr(transport), transport, false
                )
            }
            allocator.c()
        }
    }

    override fun toString(): String = j2_2.f(this)

    /**
     * Class-level Realm metadata; each `lateinit` property throws
     * UninitializedPropertyAccessException if read before it is assigned, and `private set` keeps
     * assignment inside the companion.
     */
    companion object : i2_2 {
        override lateinit var io_realm_kotlin_class: d_2<RealmUserDetailInfo>
            private set

        override lateinit var io_realm_kotlin_className: String
            private set

        override lateinit var io_realm_kotlin_fields: Map<String, j_2<RealmObject, Any?>>
            private set

        override lateinit var io_realm_kotlin_primaryKey: j_2<RealmUserDetailInfo, Any?>
            private set

        override lateinit var io_realm_kotlin_classKind: c_2
            private set

        // Builds the class description and its property list and returns the result of `kv.g_2` as
        // `Any`.
        override fun io_realm_kotlin_schema(): Any {
            val classKey = p0_2.c()
            // Names the class "RealmUserDetailInfo" and its primary-key property "userId", with a
            // class key from `p0_2.c()`.
            val classInfo = io.realm.kotlin.internal.interop.c_2(
                "RealmUserDetailInfo", "userId", 44L, 0L, classKey, 0
            )
            // Local aliases for the enum constants reused across the 44 property entries below.
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val boolType = PropertyType.RLM_PROPERTY_TYPE_BOOL
            val objectType = PropertyType.RLM_PROPERTY_TYPE_OBJECT
            val listCollection = CollectionType.RLM_COLLECTION_TYPE_LIST
            // Arguments: name, type, collection type, link target, nullable, primary key.
            val properties = listOf(
                e_2.a("userId", stringType, noCollection, null, false, true),
                e_2.a("userName", stringType, noCollection, null, false, false),
                e_2.a("_gender", stringType, noCollection, null, true, false),
                e_2.a("bio", stringType, noCollection, null, true, false),
                e_2.a("link", stringType, noCollection, null, true, false),
                e_2.a("picture", stringType, noCollection, null, true, false),
                e_2.a("cover", stringType, noCollection, null, true, false),
                e_2.a("loginAt", intType, noCollection, null, false, false),
                e_2.a("isOfficial", boolType, noCollection, null, false, false),
                e_2.a("level", intType, noCollection, null, false, false),
                e_2.a("department", stringType, noCollection, null, true, false),
                e_2.a("postCount", intType, noCollection, null, false, false),
                e_2.a("favoritesCount", intType, noCollection, null, false, false),
                e_2.a("followersCount", intType, noCollection, null, false, false),
                e_2.a("commentCount", intType, noCollection, null, false, false),
                e_2.a("likes", intType, noCollection, null, false, false),
                e_2.a("superLikes", intType, noCollection, null, false, false),
                e_2.a("isFollowed", boolType, noCollection, null, false, false),
                e_2.a("_reviewStatus", stringType, noCollection, null, false, false),
                e_2.a("notifBadge", intType, noCollection, null, false, false),
                e_2.a("msgBadge", intType, noCollection, null, false, false),
                e_2.a("healingScore", intType, noCollection, null, false, false),
                e_2.a("createdAt", intType, noCollection, null, false, false),
                e_2.a("facility", stringType, noCollection, null, true, false),
                e_2.a("almaMater", stringType, noCollection, null, true, false),
                e_2.a("position", stringType, noCollection, null, true, false),
                e_2.a("specialties", objectType, listCollection, RealmSpeciality::class, false, false),
                e_2.a("clinics", objectType, listCollection, RealmClinic::class, false, false),
                e_2.a("_specialtyBadge", stringType, noCollection, null, true, false),
                e_2.a("character", stringType, noCollection, null, true, false),
                e_2.a("accessExpiredAt", intType, noCollection, null, true, false),
                e_2.a("fbAppId", stringType, noCollection, null, true, false),
                e_2.a("facebookId", stringType, noCollection, null, true, false),
                e_2.a("licenseUrl", stringType, noCollection, null, true, false),
                e_2.a("isAdmin", boolType, noCollection, null, false, false),
                e_2.a("notifType", stringType, noCollection, null, true, false),
                e_2.a("phone", stringType, noCollection, null, true, false),
                e_2.a("isVendor", boolType, noCollection, null, false, false),
                e_2.a("email", stringType, noCollection, null, true, false),
                e_2.a("birthday", intType, noCollection, null, true, false),
                e_2.a("dataUpdatedAt", intType, noCollection, null, true, false),
                e_2.a("token", stringType, noCollection, null, true, false),
                e_2.a("bucketDetail", objectType, noCollection, RealmBucketDetail::class, true, false),
                e_2.a("lastLoginAtLocally", intType, noCollection, null, true, false)
            )
            return kv.g_2(classInfo, properties)
        }

        // Uses the no-argument constructor, so the new instance has a null reference and its
        // setters store values locally until a reference is attached.
        override fun io_realm_kotlin_newInstance(): Any = RealmUserDetailInfo()
    }
}
