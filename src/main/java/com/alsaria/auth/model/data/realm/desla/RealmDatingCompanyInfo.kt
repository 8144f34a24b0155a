/*
 * Realm object holding a company id, keyed so each appUserId has at most one record.
 */
package com.alsaria.auth.model.data.realm.desla

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmDatingCompanyInfo : RealmObject {
    @PrimaryKey
    var appUserId: String = ""
    var companyId: String = ""
}
