/*
 * Maps a stored Realm bucket record to the plain BucketDetail model, copying its expiry time and
 * reason.
 */
package app.model.mapper

import com.alsaria.auth.model.data.realm.RealmBucketDetail
import com.alsaria.auth.model.data.user.BucketDetail

fun RealmBucketDetail.toBucketDetail(): BucketDetail {
    return BucketDetail(
        expiredAt = this.expiredAt,
        bucketReason = this.bucketReason
    )
}
