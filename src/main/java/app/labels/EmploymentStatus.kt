package app.labels

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Current employment status on the résumé; value is the backend's string.
 */
enum class EmploymentStatus(val value: String, @StringRes val stringRes: Int) {
    EMPLOYED("employed", R.string.employment_status_employed),
    UNEMPLOYED("unemployed", R.string.employment_status_unemployed),
    STUDENT("student", R.string.employment_status_student);
}
