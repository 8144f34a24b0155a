package com.alsaria.auth.model.data.realm

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

// The Realm compiler plugin generates the managed accessors of these properties.
class RealmUserDetailInfo : RealmObject {
    /**
     * Realm requires links to other objects to be nullable.
     */
    var bucketDetail: RealmBucketDetail? = null
    var character: String? = null
    var cover: String? = null
    /**
     * Realm list properties cannot be nullable, so an empty unmanaged list is the default.
     */
    var clinics: RealmList<RealmClinic> = realmListOf()
    var commentCount: Int = 0
    var dataUpdatedAt: Long? = null
    var createdAt: Int = 0
}
