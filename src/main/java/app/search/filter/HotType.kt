package app.search.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Singleton filter for the HOT key with no fields. Its parcel form is one placeholder int.
 */
data object HotType : FilterType(HOT) {

    @JvmField
    val CREATOR: Parcelable.Creator<HotType> = HotTypeCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class HotTypeCreator : Parcelable.Creator<HotType> {

        override fun createFromParcel(src: Parcel): HotType {
            // Reads the int written by writeToParcel so that later reads from the same parcel
            // start after it; the returned value is always the one object.
            src.readInt()
            return HotType
        }

        override fun newArray(size: Int): Array<HotType?> {
            return arrayOfNulls(size)
        }
    }
}
