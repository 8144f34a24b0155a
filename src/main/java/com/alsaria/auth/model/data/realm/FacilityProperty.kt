/*
 * Reads and assigns RealmUserDetailInfo.facility through a mutable property reference that accepts
 * any receiver type at compile time.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FacilityProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "facility", "getFacility()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).facility
    /**
     * The value must be a non-null String; anything else makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).facility = value as String }
}
