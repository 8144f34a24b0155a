/*
 * Edits a poll's option list. Each option row writes its text back through the ItemActionCallback
 * methods, and a trailing row appends blank options. The list starts with two blank options and
 * can grow to at most six. Every change to its size triggers a full rebind.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseActivity
import app.extension.showToast
import app.post.model.PollOption
import app.post.ui.AddPollOptionViewHolder
import app.post.ui.PollOptionViewHolder
import com.obtefen.gale.R
import social.callback.ItemActionCallback

class PollOptionAdapter(
    private val context: BaseActivity<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemActionCallback {
    var options = mutableListOf(
        PollOption(""),
        PollOption("")
    )

    override fun onPositionChanged(position: Int?) {
        position?.let {
            // Removes the option at this position and rebinds all rows, so every later option
            // moves up by one position.
            options.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun onItemAction(position: Int?, content: String) {
        position?.let {
            // Only the model changes here, and no notify call follows.
            options[position].content = content
        }
    }

    override fun onDismiss() {
        // With six options already present, the toast is shown instead of adding a seventh option.
        if (options.size >= 6) {
            context.showToast(message = context.getString(R.string.create_post_vote_options_limitation))
        } else {
            options.add(PollOption(""))
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the add row. For example, three options give four rows: positions 0 to
        // 2 are options and position 3 is the add row.
        return options.size + 1
    }

    // View type 1 is an option row, 2 is the trailing "add option" row
    override fun getItemViewType(position: Int): Int {
        return if (position == options.size || options.isEmpty()) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            2 -> (holder as AddPollOptionViewHolder).act()
            // isDeletable is true only while more than two options exist.
            1 -> {
                (holder as PollOptionViewHolder).act(
                    pollOption = options[position],
                    isDeletable = options.size > 2,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> PollOptionViewHolder(parent, this)
            2 -> AddPollOptionViewHolder(parent, this)
            else -> throw Exception("Unknown viewType: $viewType")
        }
    }

}
