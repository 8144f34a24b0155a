/*
 * Exposes the departmentsTag list of a RealmPostBackupInfo as a mutable property reference; set
 * swaps in the given list object whole.
 */
package com.alsaria.social.mvvm.model.database.post

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DepartmentsTagProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "departmentsTag", "getDepartmentsTag()Lio/realm/kotlin/types/RealmList;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).departmentsTag

    /**
     * The cast checks only for RealmList, so element types are not verified at runtime, while a
     * null value throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .departmentsTag = value as RealmList<String>
    }
}
