/*
 * Describes a facility entry as a LocatedValue tied to a District, carrying a raw value and a
 * string resource id. Its companion turns a stored facility string into display text by asking the
 * four facility kinds.
 */
package com.alsaria.social.mvvm.model.data.enums.career.phar

import android.content.Context
import app.content.lists.District
import location.LocatedValue

interface FacilityValue : LocatedValue {
    override val value: String

    override val valueResId: Int

    override val location: District

    /**
     * The first non-null result wins, so the hospital kind takes precedence over the others when
     * their values overlap.
     */
    companion object {
        // Tries each facility kind in turn; falls back to the raw value
        fun getFacilityDisplayName(context: Context, facilityValue: String?) =
            PharHospitalFacility.getDisplayName(context, facilityValue)
                ?: PharPharmacyFacility.getDisplayName(context, facilityValue)
                ?: PharIndustryFacility.getDisplayName(context, facilityValue)
                ?: PharOtherFacility.getDisplayName(context, facilityValue)
                ?: facilityValue
    }
}
