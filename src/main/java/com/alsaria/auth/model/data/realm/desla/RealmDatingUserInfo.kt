/*
 * Realm-stored record pairing an app user id with a dating user id and token.
 */
package com.alsaria.auth.model.data.realm.desla

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmDatingUserInfo : RealmObject {
    /**
     * Primary key, so there is at most one record per app user id.
     */
    @PrimaryKey
    var appUserId: String = ""

    var datingUserId: String = ""

    var token: String = ""
}
