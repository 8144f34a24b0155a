package com.alsaria.social.mvvm.model.data.enums.career.phar

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.District
import app.content.lists.displayName
import app.content.lists.findByValue

/**
 * Phar's facilities for the position [PharPosition.PharIndustry], each in its District; value is the
 * backend's string.
 *
 * The first commit holds no full facility list: only the entries the code names are present
 * (none).
 */
enum class PharIndustryFacility(
    override val value: String,
    @StringRes override val valueResId: Int,
    override val location: District
) : FacilityValue {
    ;

    companion object {
        /** The entry's name, or null when no entry has [value] (FacilityValue then tries the next kind). */
        fun getDisplayName(context: Context, value: String?): String? =
            entries.findByValue(value).displayName(context)
    }
}
