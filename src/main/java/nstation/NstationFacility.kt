package nstation

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.District
import app.content.lists.displayName
import app.content.lists.findByValue
import com.obtefen.gale.R

/**
 * Nstation's facilities (hospitals); value is the backend's string.
 *
 * The first commit holds no list: the hospitals are placeholders for the backend's values (the same
 * as Apen's list), each under its District; NURSING_STUDENT is the one the code names.
 */
enum class NstationFacility(
    override val value: String,
    @StringRes override val valueResId: Int,
    override val location: District? = null
) : CalraBex {
    CITY_HOSPITAL("city_hospital", R.string.content_facility_city_hospital, District.TAIPEI),
    UNIVERSITY_HOSPITAL("university_hospital", R.string.content_facility_university_hospital, District.TAICHUNG),
    HARBOUR_HOSPITAL("harbour_hospital", R.string.content_facility_harbour_hospital, District.KAOHSIUNG),
    NURSING_STUDENT("nursing_student", R.string.content_facility_nursing_student);

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): NstationFacility? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, facilityValue: String?): String =
            from(facilityValue).displayName(context) ?: facilityValue.orEmpty()

        /** The facility's name when it is an entry with a District (a hospital); else null. */
        fun getDisplayNameWithoutNullLocation(context: Context, facilityValue: String?): String? =
            from(facilityValue)?.takeIf { it.location != null }.displayName(context)
    }
}
