/*
 * Reads and writes the nullable accessExpiredAt field of any RealmUserDetailInfo passed as
 * receiver, through a mutable property reference object.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object AccessExpiredAtProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "accessExpiredAt", "getAccessExpiredAt()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).accessExpiredAt
    /**
     * A null value passes the Long? cast and is stored; any other non-Long value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).accessExpiredAt = value as Long? }
}
