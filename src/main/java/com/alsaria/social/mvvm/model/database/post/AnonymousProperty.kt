/*
 * Exposes the isAnonymous flag of a RealmPostBackupInfo as a mutable property reference whose get
 * and set cast the untyped receiver.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object AnonymousProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "isAnonymous", "isAnonymous()Z", 0) {
    override operator fun get(receiver: Any?): Any =
        (receiver as RealmPostBackupInfo).isAnonymous

    /**
     * A null or non-Boolean value fails the cast and throws before the flag changes.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .isAnonymous = value as Boolean
    }
}
