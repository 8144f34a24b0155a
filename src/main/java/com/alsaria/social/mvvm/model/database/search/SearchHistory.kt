/*
 * Stores one Realm record per searched keyword, with a numeric timestamp.
 */
package com.alsaria.social.mvvm.model.database.search

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class SearchHistory : RealmObject {
    /**
     * As primary key, each keyword can appear in only one record.
     */
    @PrimaryKey
    var keyword: String = ""
    var timestamp: Long = 0
}
