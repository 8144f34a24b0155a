/*
 * Flattens the view model's current post and its comments into a single list of typed rows and
 * renders each row with a matching view holder. refreshItems rebuilds that list from
 * viewModel.postAndComments and the current sort order, then tells the RecyclerView to redraw
 * everything. getItemViewType turns each row into an integer code, onCreateViewHolder builds the
 * holder for that code, and onBindViewHolder casts both the row and the holder back before filling
 * in views. The sort header reports a newly chosen order through onItemSelected, which updates the
 * view model and rebuilds the rows. The list stays empty until refreshItems is first called.
 */
package app.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.extension.dpToPx
import app.extension.formatTimeAgo
import app.extension.layoutInflater
import app.extension.spaceBeforeUrls
import app.text.setMarkdown
import app.text.getAffiliationName
import app.text.getAnonymousAvatarRes
import app.post.ui.CommentAvatarClickAction
import app.post.ui.CommentBravoAction
import app.post.ui.CommentDeleteAction
import app.post.ui.CommentInfoViewHolder
import app.post.ui.CommentOrderHeaderHolder
import app.post.ui.CommentReplyAction
import app.post.ui.CommentRetryAction
import app.post.ui.DebatePostHolder
import app.post.ui.DeletedCommentViewHolder
import app.post.ui.EmptyCommentViewHolder
import app.post.ui.ImageUrlMapper
import app.post.ui.NewestSortAction
import app.post.ui.OldestSortAction
import app.post.ui.PollOptionSelectAction
import app.enums.CardColor as SpecialtyBadge
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import app.viewmodel.coroutine.PostViewModel
import com.torletia.core.component.others.imageslider.PlutoView
import com.alsaria.social.databinding.HolderCommentInfoBinding
import com.alsaria.social.databinding.HolderCommentOrderHeaderBinding
import com.alsaria.social.databinding.HolderDeletedCommentBinding
import com.alsaria.social.databinding.HolderEmptyCommentBinding
import com.alsaria.social.mvvm.model.data.post.CommentInfo
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder
import com.obtefen.gale.R
import org.koin.core.component.KoinComponent
import social.callback.CommentCallback
import social.callback.ItemSelectCallback
import social.callback.PostCallback
import app.extension.throttleClick

/**
 * Shows a post, followed by the comment order header and its comments,
 * or an empty placeholder when there are no comments.
 */
class PostAndCommentAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val viewModel: PostViewModel,
    private val postClickListener: PostCallback,
    private val commentClickListener: CommentCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent, ItemSelectCallback {

    /**
     * Replaced as a whole by refreshItems and never edited in place, so it only changes inside
     * this class.
     */
    var items = listOf<PostAndCommentData>()
        private set

    /**
     * Row kinds in display order. Post appears at most once and always first. The list then holds
     * either the header followed by comments or a single EmptyComment, never both.
     */
    sealed class PostAndCommentData {
        data class Post(val post: PostInfo) : PostAndCommentData()
        data class Comment(val comment: CommentInfo) : PostAndCommentData()

        data object CommentOrderHeader : PostAndCommentData()
        data object EmptyComment : PostAndCommentData()
    }

    override fun getItemCount() = items.size

    // View types: 0 post, 1 debate post, 2 comment, 3 deleted comment, 4 order header, 5 no comments
    override fun getItemViewType(position: Int): Int = when (val element = items[position]) {
        is PostAndCommentData.Post -> when (element.post.votes?.isDebate == true) {
            // A post counts as a debate only when votes is non-null and isDebate is true, so a
            // post with null votes gets the plain post layout (0).
            true -> 1
            false -> 0
        }
        is PostAndCommentData.Comment -> when (element.comment.isDeleted) {
            // Deleted comments stay in the list under their own view type, so their floor label
            // still shows in order.
            true -> 3
            false -> 2
        }
        is PostAndCommentData.CommentOrderHeader -> 4
        is PostAndCommentData.EmptyComment -> 5
    }

    /**
     * Reads the post and comments from the view model and reverses the comments only for OLDEST.
     * For example, [c3, c2, c1] with OLDEST becomes Post, header, c1, c2, c3, which is five rows.
     * With no comments the list is Post and EmptyComment. If the post is null, the list begins
     * with the header or the placeholder.
     */
    fun refreshItems() {
        val data = viewModel.postAndComments
        val post = data?.post
        val comments = data?.comments.orEmpty().let {
            if (viewModel.sortOrder == PostViewModel.CommentSortOrder.OLDEST) it.reversed() else it
        }
        items = mutableListOf<PostAndCommentData>().apply {
            post?.let { postInfo -> add(PostAndCommentData.Post(postInfo)) }
            if (comments.isEmpty()) {
                add(PostAndCommentData.EmptyComment)
            } else {
                add(PostAndCommentData.CommentOrderHeader)
                addAll(comments.map { PostAndCommentData.Comment(it) })
            }
        }

        // Every row can change, including the header's active tab, so all visible holders are
        // rebound rather than diffed.
        notifyDataSetChanged()
    }

    /**
     * These codes must match getItemViewType one to one, and any other code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> PostInfoViewHolder(parent, lifecycleScope, viewModel, postClickListener)
            1 -> DebatePostHolder(parent, lifecycleScope, viewModel, postClickListener)
            2 -> CommentInfoViewHolder(parent, commentClickListener, viewModel)
            3 -> DeletedCommentViewHolder.newInstance(parent)
            4 -> CommentOrderHeaderHolder(parent, viewModel, this)
            5 -> EmptyCommentViewHolder(
                HolderEmptyCommentBinding.inflate(
                    parent.layoutInflater(),
                    parent,
                    false
                )
            )
            else -> throw Exception("Unknown viewType: $viewType")
        }

    /**
     * The unchecked casts assume items[position] is still the kind that produced the holder's view
     * type. If items were changed without a notify call, a cast could throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                items[position].let { it as PostAndCommentData.Post }.let {
                    (holder as PostInfoViewHolder).bindPost(it.post)
                }
            }

            1 -> {
                items[position].let { it as PostAndCommentData.Post }.let {
                    (holder as DebatePostHolder).bindPost(it.post)
                }
            }

            2 -> {
                items[position].let { it as PostAndCommentData.Comment }.let { data ->
                    (holder as CommentInfoViewHolder).run {
                        val comment = data.comment
                        // hostScreen must be set when binding, because the !! throws if it is
                        // null.
                        val context = hostScreen!!
                        val post = postViewModel.postAndComments?.post
                        // The click actions are reassigned only when the holder currently has an
                        // adapter position. Otherwise the actions from its previous bind remain.
                        val position = adapterPositionOrNull
                        val holderBinding = binding as HolderCommentInfoBinding

                        position?.let { itemPosition ->
                            holderBinding.llRoot.setClickAction(CommentReplyAction(holder, itemPosition, comment))
                            holderBinding.tvCommentContent.setClickAction(CommentDeleteAction(holder, itemPosition, comment))
                            holderBinding.clImages.setClickAction(CommentRetryAction(holder, itemPosition, comment))
                        }

                        val isDebate = comment.isDebate == true
                        // The first and last poll options count as the left and right sides. With
                        // options [A, B, C], a comment on B matches neither side and gets the
                        // white background with the accent name color.
                        val (leftOption, rightOption) = post?.votes?.options?.run {
                            firstOrNull()?.id to lastOrNull()?.id
                        } ?: (null to null)
                        val optionId = comment.option?.id
                        val (rootBg, nameTv) = when {
                            // This check comes first, so with a single option [A] both sides equal
                            // A and the comment is coloured as left.
                            isDebate && optionId != null && optionId == leftOption -> Pair(
                                R.color.colorDebateLeftBackground,
                                R.color.color_4b9d4e,
                            )
                            isDebate && optionId != null && optionId == rightOption -> Pair(
                                R.color.colorDebateRightBackground,
                                R.color.color_ffa800,
                            )
                            else -> Pair(
                                android.R.color.white,
                                R.color.colorAccent,
                            )
                        }

                        // Debate comments always keep their side colour. Otherwise the author is
                        // highlighted when the post is known to be non-anonymous, or when the
                        // comment itself is anonymous. A null post fails the first author check.
                        val rootBgRes = when {
                            isDebate -> rootBg
                            comment.isAuthor && post?.isAnonymous == false -> R.color.color_fff9e0
                            comment.isAuthor && comment.isAnonymous -> R.color.color_fff9e0
                            else -> rootBg
                        }

                        holderBinding.llRoot.setBackgroundColor(ContextCompat.getColor(context, rootBgRes))

                        // A missing post is treated as anonymous when choosing how the author's
                        // name is shown.
                        holderBinding.tvAuthorName.text = comment.authorName(context, post?.isAnonymous ?: true)
                        holderBinding.tvAuthorName.setTextColor(ContextCompat.getColor(context, nameTv))

                        holderBinding.tvAuthorDepartment.text =
                            comment.author.getAffiliationName(context, delegate)

                        // The department row is hidden only for anonymous comments and shown in
                        // every other case.
                        holderBinding.llAuthorDepartment.isVisible = when {
                            comment.isAnonymous -> false
                            else -> true
                        }

                        // The anonymous avatar wins even when the author has a picture. The
                        // placeholder is used only when the comment is not anonymous and the
                        // picture is null.
                        holderBinding.ivUserAvatar.apply {
                            when {
                                comment.isAnonymous -> loadImageResource(
                                    comment.author.getAnonymousAvatarRes(context)
                                )
                                comment.author.picture != null -> loadImageUrl(comment.author.picture)
                                else -> loadImageResource(R.drawable.icon_avatar_placeholder)
                            }
                        }

                        // Only Blue and Black map to a badge. Any other colour, or no badge at
                        // all, yields null.
                        val speciality = comment.author.specialtyBadge?.let {
                            when (it) {
                                SpecialtyBadge.Blue -> R.drawable.icon_speciality
                                SpecialtyBadge.Black -> R.drawable.icon_speciality_training
                                else -> null
                            }
                        }

                        // Both branches set visibility because holders are recycled, and a badge
                        // left visible from an earlier comment would otherwise persist.
                        if (speciality == null) {
                            holderBinding.ivSpecialityBadge.visibility = View.GONE
                        } else {
                            holderBinding.ivSpecialityBadge.visibility = View.VISIBLE
                            holderBinding.ivSpecialityBadge.loadImageResource(speciality)
                        }

                        holderBinding.ivUserAvatar.run {
                            val layoutParams = layoutParams
                            // Debate comments get a 20dp avatar and others 36dp. The size is
                            // written on every bind so a recycled holder never keeps the other
                            // size.
                            context.dpToPx(if (isDebate) 20 else 36).let {
                                layoutParams.height = it
                                layoutParams.width = it
                            }
                            setLayoutParams(layoutParams)
                        }

                        holderBinding.ivUserAvatar.throttleClick(
                            action = CommentAvatarClickAction(this, holderBinding, comment)
                        )

                        // createdAt is multiplied by 1000 to turn seconds into milliseconds, for
                        // example 90 seconds becomes 90,000 ms.
                        holderBinding.tvPostTime.text = formatTimeAgo(context, comment.createdAt * 1000)
                        holderBinding.tvFloor.text = context.getString(R.string.comment_display_position, comment.floor)

                        holderBinding.tvCommentContent.setMarkdown(
                            detailLazy.value,
                            comment.text.spaceBeforeUrls()
                        )

                        holderBinding.tvUpvote.text = comment.upvote.toString()
                        // The count text is set even when it is zero, but it is hidden in that
                        // case.
                        holderBinding.tvUpvote.isVisible = comment.upvote != 0

                        // The upvoted state drives four things together: text colour, bold weight,
                        // pill tint and icon. All four are set on every bind so recycled holders
                        // never mix states.
                        holderBinding.tvUpvote.setTextColor(
                            if (comment.isUpvoted) {
                                ContextCompat.getColor(context, R.color.colorPrimaryDark)
                            } else {
                                ContextCompat.getColor(context, R.color.colorGray2)
                            }
                        )
                        holderBinding.tvUpvote.setTypeface(
                            holderBinding.tvUpvote.typeface,
                            if (comment.isUpvoted) Typeface.BOLD else Typeface.NORMAL
                        )

                        holderBinding.llUpvote.backgroundTintList = ColorStateList.valueOf(
                            if (comment.isUpvoted) ContextCompat.getColor(context, R.color.colorPrimary)
                            else ContextCompat.getColor(context, R.color.colorGray5)
                        )
                        holderBinding.llUpvote.throttleClick(
                            action = CommentBravoAction(this, comment)
                        )
                        holderBinding.ivUpvote.loadImageResource(
                            if (comment.isUpvoted) R.drawable.icon_comment_nice_filled else R.drawable.icon_comment_nice
                        )

                        // A null media list is treated the same as an empty one.
                        val medias = comment.medias ?: emptyList()
                        if (medias.isNotEmpty()) {
                            // A new ImageAdapter is built on each bind and kept in imagesAdapter,
                            // so the picture list below uses this comment's media.
                            ImageAdapter(medias, ImageUrlMapper()).apply {
                                onImageClick = PollOptionSelectAction(this@run, medias)
                                imagesAdapter = this
                            }

                            // The image list is reset and filled only when its context is a
                            // BaseActivity with a lifecycle, and clImages is made visible only
                            // inside that branch.
                            holderBinding.rvImages.takeIf {
                                it.context is BaseActivity<*> && (it.context as BaseActivity<*>).lifecycle != null
                            }?.reset()

                            (holderBinding.rvImages.context as? BaseActivity<*>)?.let { activity ->
                                if (activity.lifecycle != null) {
                                    PlutoView.setPictureList(holderBinding.rvImages, imagesAdapter!!, activity.lifecycle)
                                    holderBinding.clImages.visibility = View.VISIBLE
                                }
                            }

                        } else holderBinding.clImages.visibility = View.GONE

                    }
                }
            }

            3 -> {
                items[position].let { it as PostAndCommentData.Comment }.let { data ->
                    (holder as DeletedCommentViewHolder).run {
                        val comment = data.comment
                        val holderBinding = binding as HolderDeletedCommentBinding
                        // Only the floor number is shown for a deleted comment. Its content is not
                        // rendered.
                        holderBinding.tvText.text =
                            hostScreen!!.getString(R.string.comment_deleted_by_user, comment.floor)
                    }
                }
            }

            4 -> {
                items[position].let { it as PostAndCommentData.CommentOrderHeader }.let { data ->
                    (holder as CommentOrderHeaderHolder).run {
                        val holderBinding = binding as HolderCommentOrderHeaderBinding
                        // Both tabs are styled from the current sort order on every bind, which is
                        // why refreshItems rebinds the header after a change.
                        val isNewestActive = postViewModel.sortOrder == PostViewModel.CommentSortOrder.NEWEST
                        val isOldestActive = postViewModel.sortOrder == PostViewModel.CommentSortOrder.OLDEST
                        applyStyle(holderBinding.tvNewest, isNewestActive)
                        applyStyle(holderBinding.tvOldest, isOldestActive)
                        holderBinding.tvNewest.throttleClick(action = NewestSortAction(holder))
                        holderBinding.tvOldest.throttleClick(action = OldestSortAction(holder))
                    }
                }
            }

            // The placeholder row has no data to bind.
            5 -> {
                items[position].let { it as PostAndCommentData.EmptyComment }.let { data ->
                    (holder as EmptyCommentViewHolder).run {

                    }
                }
            }
        }
    }

    /**
     * The view model is updated only when the order actually changes, but the rows are rebuilt
     * either way. Setting LiveData.value must happen on the main thread.
     */
    override fun onItemSelected(order: PostViewModel.CommentSortOrder) {
        if (viewModel.sortOrder != order) {
            viewModel.sortOrderLiveData.value = order
        }
        refreshItems()
    }
}
