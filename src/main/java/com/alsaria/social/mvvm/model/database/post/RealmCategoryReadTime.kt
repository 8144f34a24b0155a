/*
 * Persists one Long timestamp per category string in Realm.
 */
package com.alsaria.social.mvvm.model.database.post

import io.realm.kotlin.types.annotations.PrimaryKey
import io.realm.kotlin.types.RealmObject

public class RealmCategoryReadTime : RealmObject {
    /**
     * As primary key, allows only one object per category.
     */
    @PrimaryKey
    public var category: String? = null
    public var timestamp: Long? = null
}
