/*
 * Reads and writes the isOfficial flag of a RealmUserDetailInfo through a mutable property
 * reference.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The signature uses the is-prefixed getter name isOfficial()Z that Kotlin gives Boolean
 * properties starting with is.
 */
object IsOfficialProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "isOfficial", "isOfficial()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).isOfficial
    /**
     * A null or non-Boolean value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).isOfficial = value as Boolean }
}
