/*
 * Gives read and write access to the underscore-named _specialtyBadge field of a
 * RealmUserDetailInfo through a mutable property reference.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The name and getter signature passed here both keep the leading underscore.
 */
object SpecialtyBadgeProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "_specialtyBadge", "get_specialtyBadge()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo)._specialtyBadge
    /**
     * Null or non-String values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo)._specialtyBadge = value as String }
}
