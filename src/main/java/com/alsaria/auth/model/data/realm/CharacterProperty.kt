/*
 * Lets code holding a mutable property reference read or assign the character text of a
 * RealmUserDetailInfo.
 */
package com.alsaria.auth.model.data.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CharacterProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "character", "getCharacter()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).character
    /**
     * Both casts are checked at runtime, and null fails the non-null String cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).character = value as String }
}
