/*
 * Binds a debate post into a recycled list row. bindPost fills the title, markdown text, counters
 * and vote panel from one PostInfo, then gives each tappable view a small action object that holds
 * the holder. Those objects call back through actions, postEvent and userInfoViewModel, and
 * Actions passes each tap to one PostCallback method. Vote state picks the panels: vote options
 * before voting, or a progress bar once the user has voted or time has run out. Each bind cancels
 * the previous vote coroutine before it starts a new one, and a blocked post is blurred, its
 * controls disabled and its exposure not tracked.
 */
package app.post.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics.AnalyticCenter2
import app.base.ui.BindingViewHolder
import app.extension.formatDaysHoursMinutesSeconds
import app.extension.layoutInflater
import app.extension.spaceBeforeUrls
import app.model.mapper.getCharacterType
import app.text.createMarkwon
import app.text.setMarkdown
import app.user.UserInfoViewModel
import app.viewmodel.coroutine.PostViewModel
import app.viewmodel.coroutine.sharePostCoroutine
import com.alsaria.social.databinding.HolderDebatePostInfoDebateBinding
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter.ProfessionCharacter
import com.alsaria.social.mvvm.model.data.post.PostInfo
import app.ui.BaseActivity
import app.extension.saveScreenshot
import androidx.core.view.drawToBitmap
import com.obtefen.gale.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import payloads.PostShowEvent
import social.callback.PostCallback

class DebatePostHolder(
    parent: ViewGroup,
    private val coroutineScope: LifecycleCoroutineScope,
    internal val viewModel: PostViewModel,
    private val listener: PostCallback,
) : BindingViewHolder<HolderDebatePostInfoDebateBinding>(
    // The binding is inflated through its generated static inflate method
    HolderDebatePostInfoDebateBinding::class.java
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        )
        .invoke(null, parent.layoutInflater, parent, false) as HolderDebatePostInfoDebateBinding
) {
    /**
     * Resolved lazily through Koin on first use and used only for exposure events at the end of
     * bindPost.
     */
    private val exposureTracker by inject<AnalyticCenter2>()
    /**
     * Kept as the Lazy itself so action objects can share it, and userInfoViewModel unwraps it
     * through a getter.
     */
    internal val userInfoLazy = inject<UserInfoViewModel>()

    // The click actions' names for the holder's callbacks: a bravo is the post's upvote slot, and
    // the arguments open the debate's detail, where they are listed.
    internal inner class Actions {
        // Forwards to listener.onPostCommentsOpened with the post unchanged.
        fun onBravo(post: PostInfo) = listener.onPostCommentsOpened(post)

        // The arguments list is not used; the holder's current bindingAdapterPosition is sent with
        // the post instead.
        fun onArgumentsClick(post: PostInfo, arguments: List<*>) = listener.onPostRemovedAt(bindingAdapterPosition, post)

        // The detail is the post's comment page, and edit opens the post's options.
        fun onDetail(post: PostInfo) = listener.onPostEdited(post)

        // Forwards to listener.onPostReported.
        fun onEdit(post: PostInfo) = listener.onPostReported(post)

        // Save is the callback's save slot; a vote opens the debate's detail at that position.
        fun onSave(position: Int, post: PostInfo) = listener.onPostLiked(position, post)

        // Unlike onArgumentsClick, this uses the position the caller passes rather than
        // bindingAdapterPosition.
        fun onVoteClick(position: Int, post: PostInfo) = listener.onPostRemovedAt(position, post)

        // The share slot takes the post card rendered to an image.
        fun onShare(post: PostInfo) {
            val activity = hostScreen as? BaseActivity<*> ?: return
            listener.onPostImageSelected(post, activity.saveScreenshot(binding.root.drawToBitmap()) ?: return)
            // Runs only after the image callback, so a failed screenshot never calls
            // sharePostCoroutine.
            coroutineScope.launch { viewModel.sharePostCoroutine(post.postId) }
        }
    }

    internal val actions = Actions()
    /**
     * Returns the same Actions instance as actions, not a new one.
     */
    internal val postEvent get() = actions
    internal val userInfoViewModel get() = userInfoLazy.value
    /**
     * Built once per holder on the first bind and reused by later binds; it needs hostScreen to be
     * non-null then.
     */
    private val postBinderLazy = lazy { createMarkwon(hostScreen!!) }
    /**
     * Holds the coroutine started by the latest bind so the next bind can cancel it.
     */
    private var voteJob: Job? = null

    fun bindPost(
        post: PostInfo?,
    ) {
        // A null post leaves every view as it was from the previous bind.
        val post = post ?: return
        binding.viewDebateDetail.tvPostTitle.text = post.title

        binding.viewDebateDetail.tvPostContent.setMarkdown(
            postBinderLazy.value, post.text.spaceBeforeUrls()
        )

        binding.viewDebateDetail.tvPostContent.setClickAction(
            CopyPostTextAction(post, this),
        )
        binding.tvPostComment.text =
            hostScreen!!.getString(R.string.post_info_extra_info_comment, post.commentsCount)
        binding.tvPostSave.text =
            hostScreen!!.getString(R.string.post_info_extra_info_save, post.favoriteCount)
        binding.tvPostShare.text =
            hostScreen!!.getString(R.string.post_info_extra_info_share, post.shares)
        // One label is resolved and formatted into all three blocked-post texts.
        val professionCharacter = hostScreen!!.getString(ProfessionCharacter.valueRes)
        binding.tvBlockedPostHint.text = hostScreen!!.getString(
            R.string.post_info_is_blocked_hint,
            professionCharacter
        )
        binding.tvBlockedPostHint2.text = hostScreen!!.getString(
            R.string.post_info_is_blocked_hint_2,
            professionCharacter
        )
        binding.tvGoUpdateCharacter.text = hostScreen!!.getString(
            R.string.post_info_is_blocked_button,
            professionCharacter
        )

        // A null votes object counts as not voted, and a null remainingTime counts as ended, so a
        // post without votes shows the result view.
        val isVotedAlready = post.votes?.isVoted == true
        val isVoteEnded = (post.votes?.remainingTime ?: 0L) <= 0L
        val isVoteShow = isVotedAlready || isVoteEnded
        binding.viewDebateDetail.ivDebateCover.loadImageUrlWithSize(
            post.votes?.debateCover, 10,
        )

        binding.tvVoteResult.isVisible = isVoteShow
        binding.tvVoteDescription.isVisible = !isVoteShow
        // The countdown hides once time reaches zero, while the result text stays shown.
        binding.tvVoteRemainingTime.isVisible = !isVoteEnded

        // 倒计时
        binding.tvVoteRemainingTime.text = hostScreen!!.getString(
            R.string.post_info_vote_remaining_time,
            formatDaysHoursMinutesSeconds(
                hostScreen!!,
                (post.votes?.remainingTime ?: 0L) * 1000
            )
        )
        // 结果
        binding.tvVoteResult.text = hostScreen!!.getString(
            if (isVoteEnded) {
                R.string.post_info_vote_description_after_vote_ended
            } else {
                R.string.post_info_vote_description_after_vote
            },
            post.votes?.total
        )

        // 投票选择 (每个选项）
        val totalVotes = post.votes?.total ?: 0
        // Skips the division when there are no votes and shows an even 50/50 split with 0% on both
        // sides.
        if (totalVotes == 0) {
            binding.llVoteOptionOne.setLayoutWeight(0.5f)
            binding.llVoteOptionTwo.setLayoutWeight(0.5f)
            binding.progressBar.progress = 50
            // 文字
            binding.tvVoteOptionOne.text =
                hostScreen!!.getString(R.string.post_info_vote_option_percent, 0)
            binding.tvVoteOptionTwo.text =
                hostScreen!!.getString(R.string.post_info_vote_option_percent, 0)
        } else {
            // Integer math, so a share rounds down: 1 of 3 votes gives 33, and option two with 2
            // of 3 gives 66.
            val optionOnePercent =
                post.votes?.options?.first()?.voted?.times(100)?.div(totalVotes) ?: 0
            val optionTwoPercent =
                post.votes?.options?.last()?.voted?.times(100)?.div(totalVotes) ?: 0
            // 预留左右空间 00 20 - 20 80
            // 预留左右边距 - bar
            val optimizedOptionOne = if (optionOnePercent > 50) {
                minOf(80, optionOnePercent)
            } else {
                maxOf(20, optionOnePercent)
            }
            // The bar is kept between 20 and 80, so 95% draws at 80 and 5% at 20, but the layout
            // weights and labels below use the real percentages.
            binding.progressBar.progress = optimizedOptionOne
            // 整体百分比
            binding.llVoteOptionOne.setLayoutWeight(
                optionOnePercent / 100.0f
            )
            // The weights come from the rounded percentages, so 33 and 66 give 0.33 and 0.66 and
            // need not add up to 1.
            binding.llVoteOptionTwo.setLayoutWeight(
                optionTwoPercent / 100.0f
            )
            // 文字
            binding.tvVoteOptionOne.text =
                hostScreen!!.getString(R.string.post_info_vote_option_percent, optionOnePercent)
            binding.tvVoteOptionTwo.text =
                hostScreen!!.getString(R.string.post_info_vote_option_percent, optionTwoPercent)

            // The first and last options are read as the two sides; a single-option list reads the
            // same option for both.
            binding.ivVoteOptionOneVoted.visibility =
                if (post.votes?.options?.first()?.isVoted == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.ivVoteOptionTwoVoted.visibility =
                if (post.votes?.options?.last()?.isVoted == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // check character
        val characterType = userInfoLazy.value.userDetailInfo?.getCharacterType(hostScreen!!)
        // characterType is null when the user has no detail info, and VotePollAction receives it
        // as it is.
        binding.llShowVoteOptions.throttleClick(
            function = VotePollAction(this, characterType, post)
        )
        binding.ivComment.loadImageResource(R.drawable.icon_comment)
        binding.ivEditPost.loadImageResource(R.drawable.icon_options)
        binding.ivShare.loadImageResource(R.drawable.icon_share)

        // Cancels the previous bind's job so a recycled row does not keep running work for the
        // post it showed before.
        voteJob?.run {
            if (isActive) cancel()
        }
        voteJob = coroutineScope.launch(block = PostCoroutineBlock(this, post))

        binding.ivEditPost.throttleClick(
            function = PostInfoCallback(post, this),
        )

        // The upvote uses a 100 ms throttle; the other clicks use throttleClick's default.
        binding.flUpvote.throttleClick(function = BravoClickAction(post, this), time = 100L)
        binding.llComment.throttleClick(function = PostDetailAction(post, this))
        binding.llSave.throttleClick(function = SaveClickAction(post, this))
        binding.llShare.throttleClick(
            function = DebateShareAction(
                this,
                this@DebatePostHolder.binding,
                post
            )
        )
        binding.viewDebateDetail.ivDebateArguments.throttleClick(
            function = CollectPollVoteArguments(
                post,
                this,
            )
        )

        // 完善人设
        binding.tvGoUpdateCharacter.throttleClick(
            function = ReviewPostAction(this)
        )

        val isBlocked = post.isBlocked
        val isDetented = post.isDetented
        // Stats show whenever there are options, whether or not the user has voted.
        val isVoteValid = !post.votes?.options.isNullOrEmpty()
        val isVoted = post.votes?.isVoted == true

        binding.llPostInfo.isVisible = !isBlocked
        binding.flBlurImage.isVisible = isBlocked
        // Vote options show only until the user votes or the vote ends; the progress bar replaces
        // them then, and the stats appear once the user has voted.
        binding.llShowVoteOptions.isVisible = !isVoteShow
        binding.cvVoteProgressBar.isVisible = isVoteShow
        binding.llVoteStatics.isVisible = isVoteValid
        binding.tvIsDetented.isVisible = isDetented
        binding.llPostStatics.isVisible = isVoted
        binding.llButtonArea.isVisible = isVoted

        binding.ivBlurImage.loadImageResource(R.mipmap.image_post_blur)
        binding.viewDebateDetail.tvPostContent.isEnabled = !isBlocked
        binding.ivEditPost.isEnabled = !isBlocked
        binding.flUpvote.isEnabled = !isBlocked
        binding.llComment.isEnabled = !isBlocked
        binding.llSave.isEnabled = !isBlocked
        binding.llShare.isEnabled = !isBlocked


        // Tracks again on every bind, including each time the row is recycled back onto screen.
        if (post.trackExposure == true && !post.isBlocked) {
            exposureTracker.track(PostShowEvent(post.postId))
        }
    }

    /**
     * Assumes the parent is a LinearLayout, or the cast throws.
     */
    private fun LinearLayout.setLayoutWeight(weight: Float) {
        val newParams =
            (layoutParams as LinearLayout.LayoutParams).also {
                it.weight = weight
            }
        // Assigning layoutParams again makes the view request a new layout, which a change to the
        // weight field alone does not do.
        layoutParams = newParams
    }
}
