/*
 * Stores one Realm record per company id, holding a last-seen timestamp.
 */
package com.obtefen.gale.mvvm.model.data.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class CompanyReviewExtraInfo : RealmObject {
    @PrimaryKey
    var companyId: String = ""
    /**
     * Starts at 0 until a timestamp is assigned.
     */
    var lastSeenTimestamp: Long = 0L
}
