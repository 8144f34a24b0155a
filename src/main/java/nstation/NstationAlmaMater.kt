package nstation

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.displayName
import app.content.lists.findByValue

/**
 * Nstation's alma maters (nursing schools); value is the backend's string.
 *
 * The first commit holds no full list: only the entries the code names are present.
 */
enum class NstationAlmaMater(override val value: String, @StringRes override val valueResId: Int) : CalraBex {
    ;

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): NstationAlmaMater? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, almaMaterValue: String?): String =
            from(almaMaterValue).displayName(context) ?: almaMaterValue.orEmpty()
    }
}
