/*
 * Filter variant for the FACILITY key that carries one facility string. Only the string is
 * parceled; the key is fixed by the constructor when the object is rebuilt.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

class Facility(val facility: String) : FilterType(FACILITY) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Facility> = FacilityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.facility)
    }

    class FacilityCreator : Parcelable.Creator<Facility> {

        override fun createFromParcel(src: Parcel): Facility {
            // A null string read back makes the !! throw NullPointerException.
            return Facility(src.readString()!!)
        }

        override fun newArray(size: Int): Array<Facility?> {
            return arrayOfNulls(size)
        }
    }
}
