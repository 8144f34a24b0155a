/*
 * Exposes the userId string of a RealmUserDetailInfo as a mutable property reference for untyped
 * reads and writes.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UserIdProperty2 : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "userId", "getUserId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).userId
    /**
     * A wrong receiver type, or a null or non-String value, makes a cast throw.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).userId = value as String }
}
