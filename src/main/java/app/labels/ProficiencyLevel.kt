package app.labels

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Level of one language skill (listening, speaking, reading, writing).
 */
enum class ProficiencyLevel(val value: String, @StringRes val stringRes: Int) {
    BASIC("basic", R.string.proficiency_level_basic),
    INTERMEDIATE("intermediate", R.string.proficiency_level_intermediate),
    ADVANCED("advanced", R.string.proficiency_level_advanced),
    NATIVE("native", R.string.proficiency_level_native);
}
