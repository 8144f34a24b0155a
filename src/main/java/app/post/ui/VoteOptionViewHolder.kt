package app.post.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderVoteOptionBinding
import com.alsaria.social.mvvm.model.data.post.Votes

/**
 * One poll option: before voting only its name shows; after voting, or once the poll has ended,
 * the share of votes shows as a bar and a percentage.
 */
class VoteOptionViewHolder(parent: ViewGroup) : BindingViewHolder<HolderVoteOptionBinding>(
    HolderVoteOptionBinding.inflate(parent.layoutInflater, parent, false)
) {

    var listener: ((Votes.Option) -> Unit)? = null

    fun act(
        clickable: Boolean,
        votedIndex: Int,
        option: Votes.Option,
        hasVoted: Boolean,
        ended: Boolean,
        totalVotes: Int,
    ) {
        val showResult = hasVoted || ended
        val voted = option.voted ?: 0
        val percent = if (totalVotes > 0) voted * 100 / totalVotes else 0

        binding.llBeforeVote.isVisible = !showResult
        binding.flAfterVoted.isVisible = showResult
        binding.tvOptionNameCenter.text = option.title
        binding.tvOptionNameLeft.text = option.title
        binding.tvOptionPercent.text = "$percent%"
        binding.progressView.progress = percent.toFloat()
        // The option the user picked carries the check mark; the most voted one is selected.
        binding.ivVoted.isVisible = option.isVoted == true
        binding.root.isSelected = showResult && voted == votedIndex

        if (clickable) {
            binding.root.throttleClick(function = VoteOptionAction(this, option))
        } else {
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
    }
}
