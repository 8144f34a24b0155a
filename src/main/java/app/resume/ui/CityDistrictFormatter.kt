/*
 * Formats a CityDistrict as one string by concatenating its city and district; INSTANCE is a
 * shared formatter.
 */
package app.resume.ui

import format.FormatUtils
import app.hiring.format.CityDistrict

class CityDistrictFormatter : (CityDistrict) -> String {
    override fun invoke(it: CityDistrict): String =
        FormatUtils.concat(it.city, it.district).format()

    companion object {
        val INSTANCE = CityDistrictFormatter()
    }
}
