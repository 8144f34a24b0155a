/*
 * Filter variant for the DEPARTMENT key that carries one department string. Parceling writes only
 * that string, and the constructor supplies the key again on restore.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable

class Department(val department: String) : FilterType(DEPARTMENT) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Department> = DepartmentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.department)
    }

    class DepartmentCreator : Parcelable.Creator<Department> {

        override fun createFromParcel(src: Parcel): Department {
            // A null string read from the parcel makes this throw NullPointerException.
            return Department(src.readString()!!)
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }
}
