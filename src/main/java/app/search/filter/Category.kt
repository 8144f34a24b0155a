/*
 * Filter variant for the CATEGORY key that carries one category string. Its parcel holds only that
 * string; the key comes back from the constructor, not from the parcel.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

class Category(val category: String) : FilterType(CATEGORY) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.category)
    }

    class CategoryCreator : Parcelable.Creator<Category> {

        override fun createFromParcel(src: Parcel): Category {
            // If the parcel yields a null string here, the !! throws NullPointerException.
            return Category(src.readString()!!)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
