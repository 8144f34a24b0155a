/*
 * Lists the five smoking habit options, each pairing a value string with a title that getTitle()
 * reads from string resources through the given context.
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R

enum class SmokingHabit(override val value: String): ItemOption {
    Social("smokes_social"),
    WithWine("smokes_with_wine"),
    Never("smokes_never"),
    Often("smokes_often"),
    Sometimes("smokes_sometimes");

    /**
     * Each entry maps to its own string resource. With no else branch, any entry added above needs
     * a branch here before the code compiles.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            Social -> {
                context.getString(R.string.dating_info_smokes_social)
            }
            WithWine -> {
                context.getString(R.string.dating_info_smokes_with_wine)
            }
            Never -> {
                context.getString(R.string.dating_info_smokes_never)
            }
            Often -> {
                context.getString(R.string.dating_info_smokes_often)
            }
            Sometimes -> {
                context.getString(R.string.dating_info_smokes_sometimes)
            }
        }
    }
}
