/*
 * Filter for the USER key that identifies a user by a userId string. The parcel holds just that
 * id, and the constructor supplies the key again when the object is rebuilt.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

class UserType(val userId: String) : FilterType(USER) {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<UserType> = UserTypeCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.userId)
        }

        class UserTypeCreator : Parcelable.Creator<UserType> {

            override fun createFromParcel(src: Parcel): UserType {
                // A null string read from the parcel makes the !! throw NullPointerException.
                return UserType(src.readString()!!)
            }

            override fun newArray(size: Int): Array<UserType?> {
                return arrayOfNulls(size)
            }
        }
    }
