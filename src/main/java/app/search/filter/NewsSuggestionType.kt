/*
 * Singleton filter for the NEWS_SUGGESTION key with no fields. It writes one placeholder int to a
 * parcel, and restoring reads it and returns the same object.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

data object NewsSuggestionType : FilterType(NEWS_SUGGESTION) {

    @JvmField
    val CREATOR: Parcelable.Creator<NewsSuggestionType> = NewsSuggestionTypeCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class NewsSuggestionTypeCreator : Parcelable.Creator<NewsSuggestionType> {

        override fun createFromParcel(src: Parcel): NewsSuggestionType {
            // Reads the int written by writeToParcel so the parcel position moves past it; the
            // value is ignored.
            src.readInt()
            return NewsSuggestionType
        }

        override fun newArray(size: Int): Array<NewsSuggestionType?> {
            return arrayOfNulls(size)
        }
    }
}
