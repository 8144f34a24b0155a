package nstation

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.displayName
import app.content.lists.findByValue
import com.obtefen.gale.R

/**
 * Nstation's departments (hospital wards); value is the backend's string.
 *
 * The first commit holds no list: the wards are placeholders for the backend's values (the same as
 * Apen's list).
 */
enum class NstationDepartment(override val value: String, @StringRes override val valueResId: Int) : CalraBex {
    GeneralMedicine("GeneralMedicine", R.string.content_department_general_medicine),
    InternalMedicine("InternalMedicine", R.string.content_department_internal_medicine),
    Surgery("Surgery", R.string.content_department_surgery),
    Pediatrics("Pediatrics", R.string.content_department_pediatrics);

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): NstationDepartment? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, departmentValue: String?): String =
            from(departmentValue).displayName(context) ?: departmentValue.orEmpty()

        /** The department's name sent as the Megaphone department category; null when no entry has it. */
        fun getCategoryName(context: Context, departmentValue: String?): String? =
            from(departmentValue).displayName(context)
    }
}
