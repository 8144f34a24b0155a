/*
 * Exposes the voteOptions list of a RealmPostBackupInfo as a mutable property reference; set
 * replaces the whole list object.
 */
package com.alsaria.social.mvvm.model.database.post

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object VoteOptionsProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "voteOptions", "getVoteOptions()Lio/realm/kotlin/types/RealmList;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).voteOptions

    /**
     * The cast checks only for RealmList, because element types are erased, so non-String items
     * are not caught here, while null throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .voteOptions = value as RealmList<String>
    }
}
