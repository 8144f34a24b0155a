/*
 * Singleton filter for the NEWS_NEWEST key with no fields. The parcel gets one placeholder int,
 * and restoring returns the same object.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

data object NewsLatestType : FilterType(NEWS_NEWEST) {

    @JvmField
    val CREATOR: Parcelable.Creator<NewsLatestType> = NewsLatestTypeCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class NewsLatestTypeCreator : Parcelable.Creator<NewsLatestType> {

        override fun createFromParcel(src: Parcel): NewsLatestType {
            // Skips the placeholder int that writeToParcel wrote so reads stay aligned; the value
            // itself is ignored.
            src.readInt()
            return NewsLatestType
        }

        override fun newArray(size: Int): Array<NewsLatestType?> {
            return arrayOfNulls(size)
        }
    }
}
