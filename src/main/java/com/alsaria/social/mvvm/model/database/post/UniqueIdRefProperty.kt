/*
 * Exposes uniqueId of a RealmPostBackupInfo as a mutable property reference under the same name
 * and signature as UniqueIdProperty.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Either object reads and writes the same field, so a change through one is seen through the
 * other.
 */
object UniqueIdRefProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "uniqueId", "getUniqueId()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).uniqueId

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .uniqueId = value as String
    }
}
