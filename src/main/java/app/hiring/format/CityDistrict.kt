/*
 * Holds a city and a district, both empty by default.
 */
package app.hiring.format

data class CityDistrict(val city: String = "", val district: String = "") {
    override fun toString(): String {
        return "CityDistrict(city=$city, district=$district)"
    }
}
