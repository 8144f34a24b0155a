/*
 * Lists the eating habit options, each pairing a value string with a localized title read from
 * string resources. None is an ordinary entry with its own value and title, just like the five
 * other entries.
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R

enum class EatingHabit(override val value: String): ItemOption {
    None("eating_habit_none"),
    Veganism("eating_habit_veganism"),
    LactoVegetarian("eating_habit_lacto_vegetarian"),
    Clean("eating_habit_clean"),
    Muslim("eating_habit_muslim"),
    Other("eating_habit_other");

    /**
     * Maps each of the six entries to its own string resource. The when has no else branch, so
     * adding an entry without a matching branch here stops compilation.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            None -> {
                context.getString(R.string.dating_info_eating_habit_none)
            }
            Veganism -> {
                context.getString(R.string.dating_info_eating_habit_veganism)
            }
            LactoVegetarian -> {
                context.getString(R.string.dating_info_eating_habit_lacto_vegetarian)
            }
            Clean -> {
                context.getString(R.string.dating_info_eating_habit_clean)
            }
            Muslim -> {
                context.getString(R.string.dating_info_eating_habit_muslim)
            }
            Other -> {
                context.getString(R.string.dating_info_eating_habit_other)
            }
        }
    }
}
