/*
 * Shows the options of a choice question as a list of tappable titles and styles the row at
 * selectedPosition as chosen. ListAdapter diffs each new list with OptionDiffCallback.
 * onBindViewHolder then fills each title and wires its tap to the listener. The selected row gets
 * bold white text on a filled background, and other rows get normal coloured text on a bordered
 * background.
 */
package app.rate.ui

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion
import listeners.ChoiceOptionListener
import app.extension.setClickThrottled
import viewholder.QuestionOptionViewHolder

class ChoiceOptionAdapter(
    val listener: ChoiceOptionListener
) : ListAdapter<ChoiceQuestion.Option, QuestionOptionViewHolder>(
    OptionDiffCallback()
) {
    /**
     * The value -1 matches no position, so no row is styled as selected. Assigning this field
     * redraws nothing, and a row only shows the new value when it is bound again.
     */
    var selectedPosition: Int = -1

    /**
     * Rows are matched by option id, and a matched row is rebound only when the old and new
     * options are not equal.
     */
    class OptionDiffCallback : DiffUtil.ItemCallback<ChoiceQuestion.Option>() {
        override fun areItemsTheSame(oldItem: ChoiceQuestion.Option, newItem: ChoiceQuestion.Option): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ChoiceQuestion.Option, newItem: ChoiceQuestion.Option): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionOptionViewHolder {
        return QuestionOptionViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: QuestionOptionViewHolder, position: Int) {
        val item = getItem(position)
        val selected = position == selectedPosition
        holder.binding.run {
            tvOptionTitle.text = item.name
            // The tap reports the option captured at bind time to the holder's listener. The
            // adapter never updates selectedPosition itself.
            tvOptionTitle.setClickThrottled {
                holder.listener.onOptionChosen(item)
            }
            tvOptionTitle.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            tvOptionTitle.setTextColor(
                TorletiaApplication.getAppContext()
                    .getColor(if (selected) android.R.color.white else R.color.colorObvious2)
            )
            tvOptionTitle.background = TorletiaApplication.getAppContext().getDrawable(
                if (selected) R.drawable.background_color_obvious_2_corner_5dp
                else R.drawable.background_white_border_2dp_color_obvious_2_corner_5dp
            )
        }
    }

}
