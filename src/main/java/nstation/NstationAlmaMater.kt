package nstation

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.displayName
import app.content.lists.findByValue
import com.obtefen.gale.R

/**
 * Nstation's alma maters (nursing schools); value is the backend's string.
 *
 * The first commit holds no list: the schools are placeholders for the backend's values (the same
 * as Apen's list), so the profile editor's picker offers choices.
 */
enum class NstationAlmaMater(override val value: String, @StringRes override val valueResId: Int) : CalraBex {
    NorthMedicalSchool("north_medical_school", R.string.content_alma_mater_north_medical_school),
    CentralMedicalSchool("central_medical_school", R.string.content_alma_mater_central_medical_school),
    SouthMedicalSchool("south_medical_school", R.string.content_alma_mater_south_medical_school);

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): NstationAlmaMater? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, almaMaterValue: String?): String =
            from(almaMaterValue).displayName(context) ?: almaMaterValue.orEmpty()
    }
}
