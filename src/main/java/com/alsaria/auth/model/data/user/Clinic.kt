/*
 * Wraps one optional clinic name from JSON and makes it Parcelable by writing and reading that
 * single nullable string.
 */
package com.alsaria.auth.model.data.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json as JsonName

data class Clinic(
    @JsonName(name = "clinic")
    val clinic: String?
) : Parcelable {
    /**
     * Unlike BucketDetail, a null string is accepted here because clinic is nullable.
     */
    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clinic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Clinic> {
            override fun createFromParcel(parcel: Parcel): Clinic {
                return Clinic(parcel)
            }

            override fun newArray(size: Int): Array<Clinic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
