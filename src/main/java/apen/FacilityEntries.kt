package apen

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.displayName
import app.content.lists.findByValue

/**
 * Apen's facilities (hospitals); value is the backend's string.
 *
 * The first commit holds no full list: only the entries the code names are present.
 */
enum class FacilityEntries(override val value: String, @StringRes override val valueResId: Int) : CalraBex {
    ;

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): FacilityEntries? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, facilityValue: String?): String =
            from(facilityValue).displayName(context) ?: facilityValue.orEmpty()
    }
}
