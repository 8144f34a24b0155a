/*
 * Exposes the containsVote flag of a RealmPostBackupInfo as a mutable property reference; get
 * returns the Boolean boxed as Any.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ContainsVoteProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "containsVote", "getContainsVote()Z", 0) {
    override operator fun get(receiver: Any?): Any =
        (receiver as RealmPostBackupInfo).containsVote

    /**
     * A null or non-Boolean value fails the cast and throws before the flag changes.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .containsVote = value as Boolean
    }
}
