package apen

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.displayName
import app.content.lists.findByValue
import com.obtefen.gale.R

/**
 * Apen's positions; value is the backend's string.
 *
 * The first commit holds no full list: only the entries the code names are present.
 */
enum class PositionEntries(override val value: String, @StringRes override val valueResId: Int) : CalraBex {
    PGY("PGY", R.string.content_position_pgy),
    Resident("Resident", R.string.content_position_resident);

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): PositionEntries? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, positionValue: String?): String =
            from(positionValue).displayName(context) ?: positionValue.orEmpty()
    }
}
