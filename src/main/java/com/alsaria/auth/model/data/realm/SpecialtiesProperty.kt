/*
 * Wraps RealmUserDetailInfo.specialties in a mutable property reference, so the whole
 * RealmSpeciality list can be read or replaced through untyped get and set.
 */
package com.alsaria.auth.model.data.realm

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SpecialtiesProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "specialties", "getSpecialties()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).specialties
    /**
     * The cast checks only that value is a RealmList; its element type is erased and not checked
     * here, so a wrongly typed list fails only when its elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).specialties = value as RealmList<RealmSpeciality> }
}
