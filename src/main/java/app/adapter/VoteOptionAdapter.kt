/*
 * Shows a poll's fixed list of options and sums their votes once, so every row receives the same
 * total. Row clicks reach onOptionClick through VoteOptionClickForwarder.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.post.ui.VoteOptionViewHolder
import com.alsaria.social.mvvm.model.data.post.Votes

class VoteOptionAdapter(
    private val hasVoted: Boolean,
    private val ended: Boolean,
    private val options: List<Votes.Option>,
    private val votedIndex: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onOptionClick: ((Votes.Option) -> Unit)? = null

    /**
     * A null vote count adds zero. For example, counts 3, null and 5 give a total of 8.
     */
    private val totalVotes = options.sumOf {
        it.voted ?: 0
    }


    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are clickable only while hasVoted is false. The other flags are passed to every row
        // unchanged.
        val option = options[position]
        (holder as VoteOptionViewHolder).act(
            clickable = !hasVoted,
            votedIndex = votedIndex,
            option = option,
            hasVoted = hasVoted,
            ended = ended,
            totalVotes = totalVotes,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = VoteOptionViewHolder(parent)
        viewHolder.listener = VoteOptionClickForwarder(this)
        return viewHolder
    }


}
