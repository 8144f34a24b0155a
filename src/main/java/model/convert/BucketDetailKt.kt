/*
 * Turns a bucket detail into display text and into its Realm form; all three text builders format
 * expiredAt, in epoch seconds, as year/month/day hour:minute before inserting it into a string
 * resource.
 */
package model.convert

import android.content.Context
import com.alsaria.auth.model.data.realm.RealmBucketDetail
import com.alsaria.auth.model.data.user.BucketDetail
import com.obtefen.gale.R
import ui.datepicker.DateTimeUtils

fun BucketDetail.getFullDescription(context: Context): String {
    // Only this variant passes bucketReason, as the first format argument, ahead of the date.
    return context.getString(R.string.bucket_detail_full_description, bucketReason, DateTimeUtils.formatEpochSeconds(expiredAt, "yyyy/MM/dd HH:mm"))
}

fun BucketDetail.getSimpleDescription(context: Context): String {
    return context.getString(R.string.bucket_detail_simple_description, DateTimeUtils.formatEpochSeconds(expiredAt, "yyyy/MM/dd HH:mm"))
}

fun BucketDetail.getSimpleDescriptionWithUnderline(context: Context): String {
    return context.getString(R.string.bucket_detail_simple_description_underline, DateTimeUtils.formatEpochSeconds(expiredAt, "yyyy/MM/dd HH:mm"))
}

fun BucketDetail.toRealmBucketDetail(): RealmBucketDetail {
    // Copies only the expiry and reason into a new Realm object.
    return RealmBucketDetail().apply {
        this.expiredAt = this@toRealmBucketDetail.expiredAt
        this.bucketReason = this@toRealmBucketDetail.bucketReason
    }
}
