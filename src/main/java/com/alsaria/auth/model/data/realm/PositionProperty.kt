/*
 * Lets code holding a mutable property reference read or assign the position string of a
 * RealmUserDetailInfo.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PositionProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "position", "getPosition()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).position
    /**
     * The value must be a non-null String, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).position = value as String }
}
