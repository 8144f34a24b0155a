/*
 * Lists the three fitness level options, each with a value string and a title that getTitle()
 * reads from string resources.
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R

enum class FitnessLevel(override val value: String): ItemOption {
    Usually("fitness_usually"),
    Sometimes("fitness_sometimes"),
    Rarely("fitness_rarely");

    /**
     * Without an else branch, this when must name every entry, so a new level needs its own
     * branch.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            Usually -> {
                context.getString(R.string.dating_info_fitness_usually)
            }
            Sometimes -> {
                context.getString(R.string.dating_info_fitness_sometimes)
            }
            Rarely -> {
                context.getString(R.string.dating_info_fitness_rarely)
            }
        }
    }
}
