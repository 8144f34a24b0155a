/*
 * Exposes backupType of a RealmPostBackupInfo as a mutable property reference; get returns the
 * field as it is, and set writes the cast value.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object BackupTypeProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "backupType", "getBackupType()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).backupType

    /**
     * Null is rejected because the cast is to a non-null String, so it throws before the field
     * changes.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .backupType = value as String
    }
}
