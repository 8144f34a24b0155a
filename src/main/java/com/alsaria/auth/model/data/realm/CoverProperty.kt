/*
 * Gives read and write access to the cover string of a RealmUserDetailInfo through a property
 * reference object.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CoverProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "cover", "getCover()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).cover
    /**
     * The value must be a non-null String, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).cover = value as String }
}
