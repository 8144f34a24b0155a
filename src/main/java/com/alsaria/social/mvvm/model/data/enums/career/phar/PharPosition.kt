package com.alsaria.social.mvvm.model.data.enums.career.phar

import android.content.Context
import androidx.annotation.StringRes
import app.content.lists.CalraBex
import app.content.lists.displayName
import app.content.lists.findByValue
import com.obtefen.gale.R

/**
 * Phar's positions; each has its own facility list (PharHospitalFacility, PharPharmacyFacility, PharIndustryFacility, PharOtherFacility); value is the backend's string.
 *
 * The first commit holds no full list: only the entries the code names are present.
 */
enum class PharPosition(override val value: String, @StringRes override val valueResId: Int) : CalraBex {
    Hospital("Hospital", R.string.phar_position_hospital),
    Pharmacy("Pharmacy", R.string.phar_position_pharmacy),
    PharIndustry("PharIndustry", R.string.phar_position_phar_industry),
    Other("Other", R.string.phar_position_other);

    companion object {
        /** The entry whose value is exactly [value], or null. */
        fun from(value: String?): PharPosition? = entries.findByValue(value)

        /** The entry's name, or the raw value ("" for none) when no entry has it. */
        fun getDisplayName(context: Context, positionValue: String?): String =
            from(positionValue).displayName(context) ?: positionValue.orEmpty()
    }
}
