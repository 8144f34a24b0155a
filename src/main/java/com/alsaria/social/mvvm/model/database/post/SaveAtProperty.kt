/*
 * Exposes the Long saveAt field of a RealmPostBackupInfo as a mutable property reference; get
 * returns the value boxed.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SaveAtProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "saveAt", "getSaveAt()J", 0) {
    override operator fun get(receiver: Any?): Any =
        (receiver as RealmPostBackupInfo).saveAt

    /**
     * Any Number is accepted and narrowed, so Int 5 becomes 5L and Double 2.9 becomes 2L, while
     * null throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .saveAt = (value as Number).toLong()
    }
}
