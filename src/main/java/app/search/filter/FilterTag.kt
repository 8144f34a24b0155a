/*
 * Filter variant for the FILTER key that carries a free tag string. The parcel holds the tag
 * alone, and the key is restored from the constructor.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

class FilterTag(val tag: String) : FilterType(FILTER) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterTag> = FilterTagCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
    }

    class FilterTagCreator : Parcelable.Creator<FilterTag> {

        override fun createFromParcel(src: Parcel): FilterTag {
            // If the parcel returns a null string here, the !! throws NullPointerException.
            return FilterTag(src.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterTag?> {
            return arrayOfNulls(size)
        }
    }
}
