/*
 * Search filter for the SEARCH key that carries the typed keyword. As a data class, two instances
 * are equal when their keywords match. Only the keyword is parceled.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

data class SearchType(val keyword: String) : FilterType(SEARCH) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchType> = SearchTypeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.keyword)
    }

    class SearchTypeCreator : Parcelable.Creator<SearchType> {

        override fun createFromParcel(src: Parcel): SearchType {
            // A null string from the parcel makes the !! throw NullPointerException.
            return SearchType(src.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchType?> {
            return arrayOfNulls(size)
        }
    }
}
