/*
 * Reads and assigns RealmUserDetailInfo.userName through a mutable property reference that takes
 * untyped receivers and values.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UserNameProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "userName", "getUserName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).userName
    /**
     * The value must be a non-null String, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).userName = value as String }
}
