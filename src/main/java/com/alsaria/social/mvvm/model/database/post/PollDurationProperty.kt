/*
 * Exposes the nullable pollDuration of a RealmPostBackupInfo as a mutable property reference, so
 * null can be both read and written.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PollDurationProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "pollDuration", "getPollDuration()Ljava/lang/Long;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).pollDuration

    /**
     * Only a Long or null is accepted; an Int such as 60 fails this cast, unlike the Number
     * conversion used for saveAt.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .pollDuration = value as Long?
    }
}
