/*
 * Exposes the fbAppId string of a RealmUserDetailInfo as a mutable property reference for untyped
 * get and set calls.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FbAppIdProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "fbAppId", "getFbAppId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).fbAppId
    /**
     * A null or non-String value, or a wrong receiver, makes a cast throw.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).fbAppId = value as String }
}
