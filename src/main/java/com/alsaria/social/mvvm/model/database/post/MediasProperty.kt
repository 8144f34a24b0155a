/*
 * Exposes the medias list of a RealmPostBackupInfo as a mutable property reference; set replaces
 * the whole list object.
 */
package com.alsaria.social.mvvm.model.database.post

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object MediasProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "medias", "getMedias()Lio/realm/kotlin/types/RealmList;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).medias

    /**
     * Element types are erased, so only the RealmList type is checked, and null throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .medias = value as RealmList<String>
    }
}
