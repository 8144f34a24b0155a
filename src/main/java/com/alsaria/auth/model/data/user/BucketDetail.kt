/*
 * Carries a bucket expiry time and reason. They are read from JSON through the Moshi key names and
 * passed between Android components as a Parcelable. The private Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.alsaria.auth.model.data.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json as JsonName

data class BucketDetail(
    @JsonName(name = "expired_at")
    val expiredAt: Long,
    @JsonName(name = "bucket_reason")
    val bucketReason: String,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(expiredAt)
            writeString(bucketReason)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BucketDetail> {
            override fun createFromParcel(parcel: Parcel): BucketDetail {
                return BucketDetail(parcel)
            }

            override fun newArray(size: Int): Array<BucketDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
