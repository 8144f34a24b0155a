/*
 * Pairs an optional specialty name with an optional badge string from JSON and makes the pair
 * Parcelable, so it can travel in the specialties list of IUserInfo.
 */
package com.alsaria.auth.model.data.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json as JsonName

data class Specialty(
    @JsonName(name = "specialty")
    val specialty: String?,
    @JsonName(name = "badge")
    val badge: String?
) :
    Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them; swapping either side would
     * swap specialty and badge.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(specialty)
        parcel.writeString(badge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Specialty> {
            override fun createFromParcel(parcel: Parcel): Specialty {
                return Specialty(parcel)
            }

            override fun newArray(size: Int): Array<Specialty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
