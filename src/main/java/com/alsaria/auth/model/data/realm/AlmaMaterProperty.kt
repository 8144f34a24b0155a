/*
 * Exposes RealmUserDetailInfo.almaMater as a mutable property reference whose get and set take
 * untyped receivers and values.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object AlmaMaterProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "almaMater", "getAlmaMater()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).almaMater
    /**
     * A receiver of another type, or a null or non-String value, makes a cast throw.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).almaMater = value as String }
}
