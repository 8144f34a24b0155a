/*
 * Exposes the nullable title of a RealmPostBackupInfo as a mutable property reference, casting the
 * untyped receiver.
 */
package com.alsaria.social.mvvm.model.database.post

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TitleProperty: MutablePropertyReference1Impl(RealmPostBackupInfo::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? =
        (receiver as RealmPostBackupInfo).title

    /**
     * A nullable cast, so null sets the title to null, while other non-String values still throw.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmPostBackupInfo)
            .title = value as String?
    }
}
