/*
 * Lists the drinking habit options, each holding a value string and resolving its display title
 * from Android string resources in getTitle().
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R

enum class DrinkingHabit(override val value: String): ItemOption {
    Social("drinking_social"),
    Never("drinking_never"),
    Often("drinking_often"),
    Sometimes("drinking_sometimes");

    /**
     * The when is exhaustive over the four entries without an else, so any new entry needs its own
     * resource branch here.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            Social -> {
                context.getString(R.string.dating_info_drinking_social)
            }
            Never -> {
                context.getString(R.string.dating_info_drinking_never)
            }
            Often -> {
                context.getString(R.string.dating_info_drinking_often)
            }
            Sometimes -> {
                context.getString(R.string.dating_info_drinking_sometimes)
            }
        }
    }
}
