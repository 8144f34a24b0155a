package app.labels

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Degree of an education entry.
 */
enum class DegreeType(val value: String, @StringRes val stringRes: Int) {
    HIGH_SCHOOL("high_school", R.string.degree_type_high_school),
    ASSOCIATE("associate", R.string.degree_type_associate),
    BACHELOR("bachelor", R.string.degree_type_bachelor),
    MASTER("master", R.string.degree_type_master),
    DOCTOR("doctor", R.string.degree_type_doctor);

    /** The entries run from the lowest degree to the highest, so a higher degree has a higher priority. */
    val priority: Int get() = ordinal
}
