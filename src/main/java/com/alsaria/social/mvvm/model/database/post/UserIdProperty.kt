/*
 * Exposes userId of a RealmPostBackupInfo as a mutable property reference, casting the untyped
 * receiver.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UserIdProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "userId", "getUserId()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).userId

    /**
     * The cast is to a non-null String, so null throws before the field changes.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .userId = value as String
    }
}
