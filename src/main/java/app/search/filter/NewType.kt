/*
 * Filter for the NEW key with two flags, specialty and student, which both default to false. Each
 * flag goes into the parcel as an int, 1 or 0.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

class NewType(val specialty: Boolean = false, val student: Boolean = false) : FilterType(NEW) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewType> = NewTypeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (specialty) 1 else 0)
        out.writeInt(if (student) 1 else 0)
    }

    class NewTypeCreator : Parcelable.Creator<NewType> {

        override fun createFromParcel(src: Parcel): NewType {
            // Kotlin evaluates arguments left to right, so the first read is specialty, matching
            // the write order; any nonzero int reads as true.
            return NewType(src.readInt() != 0, src.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NewType?> {
            return arrayOfNulls(size)
        }
    }
}
