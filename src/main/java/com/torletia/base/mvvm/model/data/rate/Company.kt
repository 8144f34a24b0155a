package com.torletia.base.mvvm.model.data.rate

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonName

data class Company(
    @JsonName(name = "company_id")
    val companyId: String,
    /** 全名 */
    @JsonName(name = "name")
    val name: String,
    /** 簡稱 */
    @JsonName(name = "name_simple")
    val nameSimple: String,
    @JsonName(name = "img")
    val img: String,
    /** 所屬產業 */
    @JsonName(name = "tags")
    val tags: List<String>,
    /** 信箱 suffix */
    @JsonName(name = "email_suffix")
    val emailSuffix: List<String>
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<Company> {
        override fun createFromParcel(`in`: Parcel): Company {
            // Reads mirror the order of writeToParcel. Every field is non-null, so the !!
            // operators throw if a null string or list appears in the parcel.
            return Company(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.createStringArrayList()!!,
                `in`.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyId)
        parcel.writeString(name)
        parcel.writeString(nameSimple)
        parcel.writeString(img)
        parcel.writeStringList(tags)
        parcel.writeStringList(emailSuffix)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Maps the first tag to its display label; unknown tags are returned as they are
    fun getCharacterType() = tags.firstOrNull()?.let {
        // An empty tags list never reaches this, so the function returns null.
        when (it) {
            "hardware" -> "硬體"
            "software" -> "軟體"
            "fly" -> "航空"
            "law" -> "法律"
            else -> it
        }
    }

    /**
     * Sort key of the company lists: companies of one industry (first tag) stand together, so the
     * list shows each industry's header once.
     */
    val sortOrder: String
        get() = tags.firstOrNull().orEmpty()

    companion object {
        /**
         * Static field named CREATOR, required for Parcelable unmarshalling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = ParcelCreator()
    }
}
