/*
 * A Realm object holding a token string for one app user, with appUserId as its unique primary
 * key.
 */
package com.alsaria.auth.model.data.realm.hiring

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class RealmHiringUserInfo() : RealmObject {
    @PrimaryKey
    public var appUserId: kotlin.String = ""

    public var token: kotlin.String = ""
}
