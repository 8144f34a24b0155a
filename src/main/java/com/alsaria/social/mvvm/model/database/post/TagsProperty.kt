/*
 * Exposes the tags list of a RealmPostBackupInfo as a mutable property reference; set replaces the
 * whole list object.
 */
package com.alsaria.social.mvvm.model.database.post

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object TagsProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "tags", "getTags()Lio/realm/kotlin/types/RealmList;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).tags

    /**
     * Element types are erased, so only the RealmList type is checked at runtime, and a null value
     * throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .tags = value as RealmList<String>
    }
}
