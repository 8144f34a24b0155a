package app.labels

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Whether the applicant takes fixed or rotating shifts.
 */
enum class ShiftPolicy(val value: String, @StringRes val stringRes: Int) {
    FIXED("fixed", R.string.shift_policy_fixed),
    ROTATING("rotating", R.string.shift_policy_rotating),
    EITHER("either", R.string.shift_policy_either);
}
