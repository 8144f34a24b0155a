package apen

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.displayName
import app.content.lists.findByValue
import com.obtefen.gale.R

/**
 * Apen's facilities (hospitals); value is the backend's string.
 *
 * The first commit holds no list: these few are placeholders for the backend's values (the same
 * hospitals, under the same values, as Nstation's list).
 */
enum class FacilityEntries(override val value: String, @StringRes override val valueResId: Int) : CalraBex {
    CityHospital("city_hospital", R.string.content_facility_city_hospital),
    UniversityHospital("university_hospital", R.string.content_facility_university_hospital),
    HarbourHospital("harbour_hospital", R.string.content_facility_harbour_hospital);

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): FacilityEntries? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, facilityValue: String?): String =
            from(facilityValue).displayName(context) ?: facilityValue.orEmpty()
    }
}
