/*
 * Exposes uniqueId of a RealmPostBackupInfo as a mutable property reference, casting the untyped
 * receiver on each get and set.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UniqueIdProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "uniqueId", "getUniqueId()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).uniqueId

    /**
     * The cast is to a non-null String, so null throws before the field changes.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .uniqueId = value as String
    }
}
