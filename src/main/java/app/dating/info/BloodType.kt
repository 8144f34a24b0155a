/*
 * Lists the four blood type options, each with a value string and a localized title that
 * getTitle() reads from Android string resources.
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R

enum class BloodType(override val value: String): ItemOption {
    A("blood_type_a"),
    B("blood_type_b"),
    O("blood_type_o"),
    AB("blood_type_ab");

    /**
     * This when has no else, so adding an entry forces a matching title branch here.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            A -> {
                context.getString(R.string.dating_info_blood_type_a)
            }
            B -> {
                context.getString(R.string.dating_info_blood_type_b)
            }
            O -> {
                context.getString(R.string.dating_info_blood_type_o)
            }
            AB -> {
                context.getString(R.string.dating_info_blood_type_ab)
            }
        }
    }
}
