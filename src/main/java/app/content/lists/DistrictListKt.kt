/*
 * Builds a flat list of city and district pairs from string resources, and maps each District to
 * the string array that holds its district names. For every District in enum order,
 * getCityDistrictList adds one entry pairing the city with the unrestricted label, then one entry
 * per name in that city's array.
 */
package app.content.lists

import android.content.Context
import app.content.lists.District.*
import app.hiring.format.CityDistrict
import com.obtefen.gale.R

/**
 * 取得縣市區域列表
 *
 * @param context 應用程式上下文
 * @return 縣市區域列表
 */
fun District.Companion.getCityDistrictList(
    context: Context
): List<CityDistrict> {
    val cityDistrictList = mutableListOf<CityDistrict>()
    // The unrestricted label is read once and reused as the first district of every city.
    val allRegionString = context.getString(
        R.string.district_unrestricted
    )

    District.entries.forEach { district: District ->
        val cityString = context.getString(district.stringRes)
        val districtsStringRes = district.getDistrictsStringArrayResource()
        val districtsString = context.resources.getStringArray(
            districtsStringRes
        ).asList()

        // Added before the city's own districts, so each city's block starts with its unrestricted
        // entry. A city whose array holds 3 names contributes 4 entries.
        cityDistrictList.add(
            element = CityDistrict(
                city = cityString,
                district = allRegionString
            )
        )

        districtsString.forEach { s: String ->
            cityDistrictList.add(
                element = CityDistrict(
                    city = cityString,
                    district = s
                )
            )
        }
    }

    // The size is the number of Districts plus the total length of all their district arrays.
    return cityDistrictList
}

/**
 * 取得縣市區域字串資源陣列
 *
 * @receiver 縣市區域
 * @return 字串資源陣列
 */
fun District.getDistrictsStringArrayResource(): Int = when (this) {
    // There is no else branch, so the when must cover every District, and a new District needs its
    // own array here before this compiles.
    KEELUNG -> R.array.districts_keelung
    TAIPEI -> R.array.districts_taipei
    TAOYUAN -> R.array.districts_taoyuan
    NEW_TAIPEI -> R.array.districts_new_taipei
    TAICHUNG -> R.array.districts_taichung
    TAINAN -> R.array.districts_tainan
    KAOHSIUNG -> R.array.districts_kaohsiung
    YILAN -> R.array.districts_yilan
    HSINCHU_CITY -> R.array.districts_hsinchu
    HSINCHU_COUNTY -> R.array.districts_hsinchu_county
    MIAOLI -> R.array.districts_miaoli
    CHANGHUA -> R.array.districts_changhua
    NANTOU -> R.array.districts_nantou
    YUNLIN -> R.array.districts_yunlin
    CHIAYI_CITY -> R.array.districts_chiayi_city
    CHIAYI_COUNTY -> R.array.districts_chiayi_county
    PINGTUNG -> R.array.districts_pingtung
    TAITUNG -> R.array.districts_taitung
    HUALIEN -> R.array.districts_hualien
    PENGHU -> R.array.districts_penghu
    KINMEN -> R.array.districts_kinmen
    LIENCHIANG -> R.array.districts_lienchiang
}
