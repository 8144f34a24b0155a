/*
 * Binds one post into a card: author, category, tags, collapsible text, counters, vote options, an
 * image slider and a blocked-state overlay. Each click is routed to a PostCallback method, and
 * analytics events are sent through the injected tracker. bindPost must run before anything else,
 * because it stores postInfo, which the slide listener reads. It also resets suppressNextEvent and
 * replaces updateJob. That job keeps the counters in step with the stored post until the next bind
 * cancels it.
 */
package com.alsaria.social.mvvm.view.viewholder.post

import app.ui.BaseActivity
import app.adapter.ImageAdapter
import app.adapter.VoteOptionAdapter
import app.analytics.AnalyticCenter2
import android.text.Html
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import app.extension.saveScreenshot
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.enums.CardColor as SpecialtyBadge
import social.callback.PostCallback
import app.category.PostCategory
import com.torletia.core.component.others.imageslider.PlutoView
import com.alsaria.social.databinding.HolderPostInfoBinding
import com.alsaria.social.databinding.ViewPostTagBinding
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.obtefen.gale.R
import config.AppContext
import payloads.PostReadEvent
import payloads.PostShowEvent
import app.text.createMarkwon as buildMarkwon
import app.text.getAnonymousAvatarRes
import app.text.getAffiliationName as getFormatSchoolText
import app.text.setMarkdown as markwon
import app.base.ui.BindingViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.mapper.getCharacterType
import io.noties.markwon.Markwon as MarkupStyle
import org.koin.core.component.inject
import app.user.UserInfoViewModel as UserRepository
import slide.OnSlideChangeListener
import ui.snap.ItemClickCallback as SlideClickListener
import imageslider.SliderAdapter
import app.extension.formatTimeAgo
import app.extension.formatDaysHoursMinutesSeconds
import app.search.filter.Facility
import app.extension.spaceBeforeUrls as fixPostTeaturedWord
import app.extension.layoutInflater
import app.viewmodel.coroutine.PostViewModel
import app.viewmodel.coroutine.sharePostCoroutine
import app.post.ui.PostExtraInfoUpdater
import app.extension.setClickThrottled
import navigation.Navigator

/**
 * Manages post information display, and handle post info relative clicking actions
 * */
class PostInfoViewHolder(
    parent: ViewGroup,
    private val coroutineScope: LifecycleCoroutineScope,
    private val viewModel: PostViewModel,
    val listener: PostCallback
) : BindingViewHolder<HolderPostInfoBinding>(
    HolderPostInfoBinding.inflate(parent.layoutInflater, parent, false)
) {

    companion object {
        /**
         * Count used for an option whose voted value is null, and the maximum used when the option
         * list is empty.
         */
        private const val NO_VALUE = 0
    }

    /**
     * Both dependencies are resolved through Koin on first access, not at construction.
     */
    private val eventBus: AnalyticCenter2 by inject()
    internal val userRepository: UserRepository by inject()
    /**
     * Built on first use during bindPost from the host screen; it throws if hostScreen is null at
     * that moment.
     */
    private val textFormatter: MarkupStyle by lazy { buildMarkwon(activityOrNull!!) }
    /**
     * A single instance is reused across binds and turns off vertical scrolling for the vote list.
     */
    private val linearLayoutManager = object : LinearLayoutManager(parent.context) {
        override fun canScrollVertically() = false
    }

    /**
     * Assigned only when a bound post has media, so reading it before that throws.
     */
    private lateinit var imagesAdapter: ImageAdapter
    /**
     * Assigned only when a bound post has vote options.
     */
    private lateinit var votesAdapter: VoteOptionAdapter
    /**
     * Last bound post, read by the slide listener to decide whether to track a picture read.
     */
    private var postInfo: PostInfo? = null
    /**
     * Collector started by the previous bind, kept so the next bind can cancel it and one holder
     * never runs two collectors.
     */
    private var updateJob: Job? = null
    // The share slot takes the post card rendered to an image.
    private fun PostCallback.onShareClick(post: PostInfo, view: View) {
        // Returns without doing anything if the host is not a BaseActivity or the screenshot
        // cannot be saved. The share coroutine starts only after the image is delivered.
        val activity = activityOrNull as? BaseActivity<*> ?: return
        onPostImageSelected(post, activity.saveScreenshot(binding.root.drawToBitmap()) ?: return)
        coroutineScope.launch { viewModel.sharePostCoroutine(post.postId) }
    }

    /**
     * Every !! in bindPost relies on this being non-null while a post is bound.
     */
    private val activityOrNull get() = hostScreen

    /**
     * No-op click receiver for ImageAdapter; image clicks are handled through onImageClick
     * instead.
     */
    private val emptyStringCallback = object : SlideClickListener<String> {
        override fun onItemClick(data: String) {}
    }
    /**
     * Starts true and is set back to true on every bind, so exactly one slide change per bind goes
     * untracked.
     */
    private var suppressNextEvent = true
    private val slideChangeListener = object : OnSlideChangeListener {
        override fun onSlideChange(adapter: SliderAdapter<*, *>) {
            // The first slide change after binding comes from the initial setup, not from the user
            if (suppressNextEvent) {
                suppressNextEvent = false
                return
            }
            postInfo?.apply {
                // Blocked posts never produce a picture-read event.
                if (isBlocked) return
                eventBus.track(PostReadEvent(postId, PostReadEvent.ReadAction.Picture))
            }
        }
    }

    fun bindPost(post: PostInfo?) {
        // A null post leaves the previous binding on screen unchanged.
        if (post == null) return
        postInfo = post
        suppressNextEvent = true
        binding.apply {
            tvAuthorName.text = post.getAuthorName(activityOrNull!!)
            val userCharacter = ProfileCharacter.from(activityOrNull!!, post.author.character)
            tvAuthorDepartment.text = post.author.getFormatSchoolText(activityOrNull!!, delegate)
            // Shown for named posts, and for anonymous ones only when the author's character is
            // StudentCharacter.
            llAuthorDepartment.isVisible = !post.isAnonymous || userCharacter == ProfileCharacter.StudentCharacter

            if (post.isAnonymous) {
                ivUserAvatar.loadImageResource(post.author.getAnonymousAvatarRes(activityOrNull!!))
            } else {
                if (post.author.picture != null) ivUserAvatar.loadImageUrl(post.author.picture)
                else ivUserAvatar.loadImageResource(R.drawable.icon_avatar_placeholder)
            }

            // Black and Blue map to badge drawables; any other value hides the badge.
            val badgeRes = when (post.author.specialtyBadge) {
                SpecialtyBadge.Black -> R.drawable.icon_speciality_training
                SpecialtyBadge.Blue -> R.drawable.icon_speciality
                else -> null
            }
            if (badgeRes == null) {
                ivSpecialityBadge.isVisible = false
            } else {
                ivSpecialityBadge.isVisible = true
                ivSpecialityBadge.loadImageResource(badgeRes)
            }

            val postCategory = PostCategory.from(delegate, post.category)
            // An unknown category hides the row, and the text becomes null through the safe calls.
            llCategory.isVisible = postCategory != null
            tvCategory.text = postCategory?.getTitleWithColor(activityOrNull!!)?.let {
                // The colored title is HTML, so it is parsed before being set.
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) as Spannable
            }
            tvCategory.setClickThrottled { listener.onPostBookmarked(post) }

            // createdAt is treated as seconds and scaled to milliseconds, for example 1,500
            // becomes 1,500,000.
            tvPostTime.text = formatTimeAgo(activityOrNull!!, post.createdAt * 1000)

            val tags = post.facilityTag
            // Clearing first keeps a recycled holder from adding this post's tags after the
            // previous post's; null tags leave the row empty.
            flTags.removeAllViews()
            tags?.forEach { tag ->
                val tagBinding = ViewPostTagBinding.inflate(activityOrNull!!.layoutInflater)
                tagBinding.tvTag.text = activityOrNull!!.getString(R.string.create_post_tags, tag)
                tagBinding.root.setClickThrottled { listener.onPostUserSelected(Facility(tag)) }
                flTags.addView(tagBinding.root)
            }

            tvPostTitle.text = post.title
            tvPostContent.markwon(textFormatter, post.text.fixPostTeaturedWord())
            // Collapses to four lines on every bind, which also undoes an earlier read-more
            // expansion.
            tvPostContent.maxLines = 4
            // Deferred until after layout, since lineCount and ellipsis exist only once the text
            // is measured. The link shows only when the fourth line is ellipsized, and a missing
            // layout hides it.
            tvPostContent.post {
                val layout = tvPostContent.layout
                tvReadMore.isVisible = layout != null && layout.lineCount > 0 &&
                    layout.getEllipsisCount(layout.lineCount - 1) > 0
            }

            tvPostContent.setClickAction { listener.onPostEdited(post) }

            tvReadMore.setClickThrottled {
                // Expands to unlimited lines and hides the link, both until the next bind.
                tvPostContent.maxLines = Int.MAX_VALUE
                tvReadMore.isVisible = false
                listener.onPostDeleted(post)
            }

            tvPostComment.text = activityOrNull!!.getString(
                R.string.post_info_extra_info_comment,
                post.commentsCount
            )
            tvPostSave.text = activityOrNull!!.getString(
                R.string.post_info_extra_info_save,
                post.favoriteCount
            )
            tvPostShare.text = activityOrNull!!.getString(
                R.string.post_info_extra_info_share,
                post.shares
            )

            // All three blocked-state texts insert the ProfessionCharacter label.
            tvBlockedPostHint.text = activityOrNull!!.getString(
                R.string.post_info_is_blocked_hint,
                activityOrNull!!.getString(ProfileCharacter.ProfessionCharacter.valueRes)
            )
            tvBlockedPostHint2.text = activityOrNull!!.getString(
                R.string.post_info_is_blocked_hint_2,
                activityOrNull!!.getString(ProfileCharacter.ProfessionCharacter.valueRes)
            )
            tvGoUpdateCharacter.text = activityOrNull!!.getString(
                R.string.post_info_is_blocked_button,
                activityOrNull!!.getString(ProfileCharacter.ProfessionCharacter.valueRes)
            )

            val options = post.votes?.options
            val voted = post.votes?.isVoted == true
            // No vote data or no remaining time counts as expired: null becomes 0, and 0 <= 0.
            val isVoteExpired = (post.votes?.remainingTime ?: 0L) <= 0L
            // Under Apen, results show once the user has voted or the vote has expired; elsewhere
            // only after voting. Example: not voted with remainingTime 0 shows results under Apen
            // but the description elsewhere.
            val isShowVoteResult = if (delegate == AppContext.Apen) (voted || isVoteExpired) else voted

            tvVoteResult.isVisible = isShowVoteResult
            tvVoteDescription.isVisible = !isShowVoteResult
            // The countdown appears only under Apen while time remains; seconds are scaled to
            // milliseconds, so 90 becomes 90,000.
            tvVoteRemainingTime.isVisible = delegate == AppContext.Apen && !isVoteExpired
            tvVoteRemainingTime.text = activityOrNull!!.getString(
                R.string.post_info_vote_remaining_time,
                formatDaysHoursMinutesSeconds(activityOrNull!!, (post.votes?.remainingTime ?: 0L) * 1000)
            )
            tvVoteResult.text = activityOrNull!!.getString(
                if (isVoteExpired) R.string.post_info_vote_description_after_vote_ended
                else R.string.post_info_vote_description_after_vote,
                post.votes?.total
            )

            if (options != null) {
                // Example: voted values [3, null, 7] become [3, 0, 7], giving a maximum of 7 for
                // the adapter.
                val checkedOptions = options.map { it.voted ?: NO_VALUE }
                val maxVotedCount = checkedOptions.maxOrNull() ?: NO_VALUE

                // Read once per bind and captured by the click lambda; if user details are null,
                // every option click is ignored.
                val userCharacter = userRepository.getUserDetailInfo()?.getCharacterType(activityOrNull!!)

                votesAdapter = VoteOptionAdapter(voted, isVoteExpired, options, maxVotedCount).apply {
                    onOptionClick = { option ->
                        if (userCharacter?.enableVote == true) this@PostInfoViewHolder.listener.onVoteSelected(post, bindingAdapterPosition, option)
                    }
                }
                binding.rvVotes.layoutManager = linearLayoutManager
                binding.rvVotes.adapter = votesAdapter
            }

            // With no media the previous adapter stays in place, but clImages is hidden further
            // down.
            if (post.medias.isNotEmpty()) {
                imagesAdapter = ImageAdapter(post.medias, emptyStringCallback).apply {
                    onImageClick = { position ->
                        this@PostInfoViewHolder.listener.onPostTagsChanged(post, post.medias, position)
                    }
                }
                (rvImages.context as? BaseActivity<*>)?.lifecycle?.let { lifecycle ->
                    rvImages.reset()
                    PlutoView.setPictureList(rvImages, imagesAdapter, lifecycle)
                    rvImages.setOnSlideChangeListener(slideChangeListener)
                }
            }
            
            ivComment.loadImageResource(R.drawable.icon_comment)
            ivEditPost.loadImageResource(R.drawable.icon_options)
            ivShare.loadImageResource(R.drawable.icon_share)

            updateJob?.run {
                // Stops the previous post's collector so its updates cannot land on this post's
                // views.
                if (isActive) cancel()
            }
            // The post's stored counts (likes, super-likes, saved) show as they change, as on a debate's card.
            updateJob = coroutineScope.launch {
                // Runs as a child of updateJob, so cancelling the job also stops the sync.
                launch { viewModel.syncPost(post) }
                // Collects until cancelled, building a new PostExtraInfoUpdater for each emitted
                // value.
                viewModel.repo.getRealmPostInfoFlow(post.postId).collect { PostExtraInfoUpdater(this@PostInfoViewHolder).update(it) }
            }

            // Set click listeners
            if (post.isAuthor || userRepository.getUserDetailInfo()?.isAdmin == true) {
                llPostInteractionContainer.setClickThrottled { listener.onPostShared(post) }
            } else {
                llPostInteractionContainer.setOnClickListener(null)
            }

            ivEditPost.setClickThrottled { listener.onPostReported(post) }
            // Uses a 100 ms throttle instead of the default throttle used by the other clicks.
            flUpvote.throttleClick(100L) { listener.onPostCommentsOpened(post) }

            llComment.setClickThrottled { listener.onPostEdited(post) }

            // The position is read when the click happens.
            llSave.setClickThrottled { listener.onPostLiked(bindingAdapterPosition, post) }

            llShare.setClickThrottled { listener.onShareClick(post, llShare) }

            ivUserAvatar.setClickThrottled { listener.onPostImageBound(ivUserAvatar, post) }

            tvGoUpdateCharacter.setClickThrottled { Navigator.openUpdateCharacter(activityOrNull!!) }

            val isBlocked = post.isBlocked
            val isDetented = post.isDetented
            val titleVisibility = !post.title.isNullOrEmpty()
            val isImageVisible = post.medias.isNotEmpty()
            val isVoteVisible = !post.votes?.options.isNullOrEmpty()

            // A blocked post hides its body and shows the blurred image.
            llPostInfo.isVisible = !isBlocked
            flBlurImage.isVisible = isBlocked
            llPostTitle.isVisible = titleVisibility
            clImages.isVisible = isImageVisible
            llVotes.isVisible = isVoteVisible
            tvIsDetented.isVisible = isDetented

            ivBlurImage.loadImageResource(R.mipmap.image_post_blur)

            // Only these views are disabled when blocked; tvGoUpdateCharacter and the interaction
            // row stay enabled.
            tvPostContent.isEnabled = !isBlocked
            tvReadMore.isEnabled = !isBlocked
            ivEditPost.isEnabled = !isBlocked
            flUpvote.isEnabled = !isBlocked
            llComment.isEnabled = !isBlocked
            llSave.isEnabled = !isBlocked
            llShare.isEnabled = !isBlocked
            ivUserAvatar.isEnabled = !isBlocked

            // A null trackExposure counts as false. Every bind sends the event again, so rebinding
            // the same post tracks it again.
            if (post.trackExposure == true && !post.isBlocked) {
                eventBus.track(PostShowEvent(post.postId))
            }
        }

    }

}
