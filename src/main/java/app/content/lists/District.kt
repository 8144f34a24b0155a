/*
 * Maps each Taiwan city or county to the string the backend sends and to its display-name
 * resource; CalraBex entries point to one through location, and null stands for the others group.
 */
package app.content.lists

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * A city or county of Taiwan; value is the backend's string, stringRes the city's name.
 */
enum class District(val value: String, @StringRes val stringRes: Int) {
    /**
     * Every value is the constant's name in lower case, so KEELUNG is keelung and NEW_TAIPEI is
     * new_taipei; any lookup by value must match that exact case.
     */
    KEELUNG("keelung", R.string.district_keelung),
    TAIPEI("taipei", R.string.district_taipei),
    TAOYUAN("taoyuan", R.string.district_taoyuan),
    NEW_TAIPEI("new_taipei", R.string.district_new_taipei),
    TAICHUNG("taichung", R.string.district_taichung),
    TAINAN("tainan", R.string.district_tainan),
    KAOHSIUNG("kaohsiung", R.string.district_kaohsiung),
    YILAN("yilan", R.string.district_yilan),
    HSINCHU_CITY("hsinchu_city", R.string.district_hsinchu_city),
    HSINCHU_COUNTY("hsinchu_county", R.string.district_hsinchu_county),
    MIAOLI("miaoli", R.string.district_miaoli),
    CHANGHUA("changhua", R.string.district_changhua),
    NANTOU("nantou", R.string.district_nantou),
    YUNLIN("yunlin", R.string.district_yunlin),
    CHIAYI_CITY("chiayi_city", R.string.district_chiayi_city),
    CHIAYI_COUNTY("chiayi_county", R.string.district_chiayi_county),
    PINGTUNG("pingtung", R.string.district_pingtung),
    TAITUNG("taitung", R.string.district_taitung),
    HUALIEN("hualien", R.string.district_hualien),
    PENGHU("penghu", R.string.district_penghu),
    KINMEN("kinmen", R.string.district_kinmen),
    LIENCHIANG("lienchiang", R.string.district_lienchiang);

    /**
     * Holds no members; it gives District.Companion as a receiver for extension functions.
     */
    companion object
}
