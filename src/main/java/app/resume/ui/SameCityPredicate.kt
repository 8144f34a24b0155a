/*
 * Matches any district whose city equals the target's city, whatever its other fields hold.
 */
package app.resume.ui

import app.hiring.format.CityDistrict

internal class SameCityPredicate(
    private val target: CityDistrict,
) : (CityDistrict) -> Boolean {
    override fun invoke(it: CityDistrict): Boolean = it.city == target.city
}
