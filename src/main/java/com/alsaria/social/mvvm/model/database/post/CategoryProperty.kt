/*
 * Exposes category of a RealmPostBackupInfo as a mutable property reference, casting the untyped
 * receiver on each get and set.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CategoryProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "category", "getCategory()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).category

    /**
     * A null value throws here because the cast is to a non-null String, and any other type throws
     * too.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .category = value as String
    }
}
