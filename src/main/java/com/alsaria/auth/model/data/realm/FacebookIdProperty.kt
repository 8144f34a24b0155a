/*
 * Exposes the facebookId string of a RealmUserDetailInfo as a mutable property reference, named
 * and described by getter signature.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FacebookIdProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "facebookId", "getFacebookId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).facebookId
    /**
     * Set casts the receiver and value; null or another type throws rather than being stored.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).facebookId = value as String }
}
