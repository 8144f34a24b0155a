/*
 * Filter for the USER_FAVORITE key that identifies a user by a userId string. Only the id is
 * written to a parcel; the key is restored by the constructor.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

class UserFavoriteType(val userId: String) : FilterType(USER_FAVORITE) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserFavoriteType> = UserFavoriteTypeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.userId)
    }

    class UserFavoriteTypeCreator : Parcelable.Creator<UserFavoriteType> {

        override fun createFromParcel(src: Parcel): UserFavoriteType {
            // If the parcel yields a null string, the !! throws NullPointerException instead of
            // building a filter.
            return UserFavoriteType(src.readString()!!)
        }

        override fun newArray(size: Int): Array<UserFavoriteType?> {
            return arrayOfNulls(size)
        }
    }
}
