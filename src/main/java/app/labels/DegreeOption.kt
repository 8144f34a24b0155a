/*
 * A Parcelable enum that writes only its constant name to a parcel and reads it back with valueOf,
 * so value and stringRes are never stored in the parcel.
 */
package app.labels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Language of a résumé language entry; parcels by its constant name.
 */
enum class DegreeOption(val value: String, @StringRes val stringRes: Int) : Parcelable {
    ENGLISH("english", R.string.language_option_english),
    JAPANESE("japanese", R.string.language_option_japanese),
    KOREAN("korean", R.string.language_option_korean),
    CHINESE("chinese", R.string.language_option_chinese),
    TAIWANESE("taiwanese", R.string.language_option_taiwanese),
    HAKKA("hakka", R.string.language_option_hakka),
    OTHER("other", R.string.language_option_other);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes name, not value, so createFromParcel can restore the entry only if a constant
        // with that exact name exists.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DegreeOption> = object : Parcelable.Creator<DegreeOption> {
            // Throws if the parcel holds a null string, because of the !!. Also throws if it holds
            // a name no entry has, because valueOf rejects it.
            override fun createFromParcel(parcel: Parcel): DegreeOption = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<DegreeOption?> = arrayOfNulls(size)
        }
    }
}
