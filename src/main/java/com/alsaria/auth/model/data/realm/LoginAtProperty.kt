/*
 * Exposes the Int loginAt field of a RealmUserDetailInfo as a mutable property reference.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LoginAtProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "loginAt", "getLoginAt()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).loginAt
    /**
     * Any Number is accepted and narrowed by toInt(), so 7L stores 7, while a Long above Int range
     * keeps only its low 32 bits.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).loginAt = (value as Number).toInt() }
}
