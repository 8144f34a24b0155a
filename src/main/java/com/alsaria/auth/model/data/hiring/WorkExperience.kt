/*
 * Holds one work-experience entry that Moshi maps from JSON and that Android can pass between
 * components as a Parcel. writeToParcel and WorkExperienceCreator.createFromParcel must handle the
 * fields in exactly the same order. dataState is marked @Transient so it is left out of the JSON,
 * but it still travels in the Parcel as its name string.
 */
package com.alsaria.auth.model.data.hiring

import android.os.Parcel
import android.os.Parcelable
import app.hiring.format.DataStateHolder
import com.squareup.moshi.Json as JsonName
import app.labels.DataState

data class WorkExperience(
    @JsonName(name = "id")
    val id: String? = null,

    @JsonName(name = "company_name")
    val companyName: String = "",

    @JsonName(name = "title")
    val title: String = "",

    @JsonName(name = "description")
    val description: String? = null,

    @JsonName(name = "start_date")
    val startDate: Long? = null,

    @JsonName(name = "end_date")
    val endDate: Long? = null,

    @JsonName(name = "candidate_id")
    val candidateId: String? = null,

    @Transient
    override val dataState: DataState = DataState.Unchanged

) : Parcelable, DataStateHolder {

    /**
     * Returns 0 because the Parcel carries only strings, ints and longs, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(companyName)
        parcel.writeString(title)
        parcel.writeString(description)
        // Each nullable Long is written as a flag followed by its value: null writes only 0, and 5
        // writes 1 and then 5.
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }

        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }

        parcel.writeString(candidateId)
        // The state is stored by name and is rebuilt later with DataState.valueOf.
        parcel.writeString(dataState.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkExperience> = WorkExperienceCreator()
    }

    class WorkExperienceCreator : Parcelable.Creator<WorkExperience> {
        /**
         * Reads the fields in writeToParcel's order. The !! on companyName and title holds because
         * those were written non-null, and valueOf throws on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel): WorkExperience {
            return WorkExperience(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                DataState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<WorkExperience?> {
            return arrayOfNulls(size)
        }
    }
}
