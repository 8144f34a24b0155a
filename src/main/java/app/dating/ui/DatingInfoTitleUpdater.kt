/*
 * Observer callback that restyles one option row to show whether it is the currently selected
 * option, switching text colour, weight and background together.
 */
package app.dating.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.dating.info.ItemOption
import com.obtefen.desla.databinding.HolderDatingInfoItemBinding
import com.obtefen.gale.R

class DatingInfoTitleUpdater(
    val currentOption: ItemOption,
    val binding: HolderDatingInfoItemBinding,
    val holder: DatingInfoItemHolder
) : (ItemOption?) -> Unit {
    override fun invoke(selectedOption: ItemOption?) {
        // Matching is by value, so a different instance with an equal value counts as selected; a
        // null selection clears the highlight on every row.
        val selected = selectedOption != null && selectedOption.value == currentOption.value
        binding.tvTitle.apply {
            // hostScreen must be non-null whenever this runs, otherwise the !! throws a
            // NullPointerException.
            setTextColor(
                ColorStateList.valueOf(
                    holder.hostScreen!!.getColor(if (selected) R.color.color_2e6cb7 else R.color.color_979797)
                )
            )
            // Passing a null typeface applies only the style to the default font family.
            setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
        binding.llRoot.apply {
            // Selected rows get the 2dp border drawable, others the 1dp one, matching the colour
            // switch above.
            background = ContextCompat.getDrawable(
                holder.hostScreen!!,
                if (selected) R.drawable.background_ffffff_border_2dp_2e6cb7_corner_180dp else R.drawable.background_ffffff_border_1dp_979797_corner_180dp
            )
        }
    }
}
