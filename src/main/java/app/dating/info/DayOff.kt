/*
 * Lists the day-off options, pairing each value string with a title that getTitle() reads from
 * string resources through the given context.
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R

enum class DayOff(override val value: String): ItemOption {
    Weekend("offday_weekend"),
    Shift("offday_shift"),
    Freelance("offday_freelance"),
    Other("offday_other");

    /**
     * Every entry has its own branch and there is no else, so a new entry must be added here to
     * compile.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            Weekend -> {
                context.getString(R.string.dating_info_offday_weekend)
            }
            Shift -> {
                context.getString(R.string.dating_info_offday_shift)
            }
            Freelance -> {
                context.getString(R.string.dating_info_offday_freelance)
            }
            Other -> {
                context.getString(R.string.dating_info_offday_other)
            }
        }
    }
}
