package apen

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.displayName
import app.content.lists.findByValue
import com.obtefen.gale.R

/**
 * Apen's alma maters (medical schools); value is the backend's string.
 *
 * The first commit holds no list: these few are placeholders for the backend's values.
 */
enum class AlmaMaterEntries(override val value: String, @StringRes override val valueResId: Int) : CalraBex {
    NorthMedicalSchool("north_medical_school", R.string.content_alma_mater_north_medical_school),
    CentralMedicalSchool("central_medical_school", R.string.content_alma_mater_central_medical_school),
    SouthMedicalSchool("south_medical_school", R.string.content_alma_mater_south_medical_school);

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): AlmaMaterEntries? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, almaMaterValue: String?): String =
            from(almaMaterValue).displayName(context) ?: almaMaterValue.orEmpty()
    }
}
