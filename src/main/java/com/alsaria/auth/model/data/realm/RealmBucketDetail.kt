/*
 * Realm-persisted object pairing an expiry timestamp with a reason string.
 */
package com.alsaria.auth.model.data.realm

import io.realm.kotlin.types.RealmObject

class RealmBucketDetail : RealmObject {
    /** 過期時間 */
    var expiredAt: Long = 0

    var bucketReason: String = ""
}
