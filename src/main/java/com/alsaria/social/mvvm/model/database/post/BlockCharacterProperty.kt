/*
 * Exposes the blockCharacter list of a RealmPostBackupInfo as a mutable property reference; set
 * replaces the whole list object rather than editing its items.
 */
package com.alsaria.social.mvvm.model.database.post

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object BlockCharacterProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "blockCharacter", "getBlockCharacter()Lio/realm/kotlin/types/RealmList;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).blockCharacter

    /**
     * Only the RealmList type is checked at runtime, because element types are erased, so a list
     * holding non-Strings passes this cast; null throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .blockCharacter = value as RealmList<String>
    }
}
