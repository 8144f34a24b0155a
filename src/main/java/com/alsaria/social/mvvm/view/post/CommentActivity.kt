/*
 * Shows one post with its comments in a single-column list, lets the user write, mention and
 * attach an image to a comment, and routes every post and comment action from the adapter to the
 * view model, dialogs or other screens. The post id comes from the intent, and loadPost asks the
 * view model for the post and its comments; the observer on postResult then fills the adapter and
 * decides which panels and whether the comment bar are shown. Comment, upvote, edit and delete
 * results all end in loadPost, so the page is rebuilt from a fresh read. Votes and comment upvotes
 * also change the adapter item in place at once, so the list reacts before that read comes back.
 */
package com.alsaria.social.mvvm.view.post

import app.adapter.PostAndCommentAdapter
import payloads.ClickVideoEvent
import payloads.PostInteractionEvent
import payloads.PostReadEvent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import vo.KoinServiceActivity
import model.convert.getFullDescription
import model.convert.getSimpleDescription
import social.callback.CommentCallback
import social.callback.PostCallback
import app.category.PostCategory
import com.alsaria.social.databinding.ActivityCommentBinding
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.alsaria.social.mvvm.model.data.post.CommentInfo
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.Votes
import com.stfalcon.imageviewer.StfalconImageViewer
import com.obtefen.gale.R
import app.dialog2.DebateDetailDialog
import app.dialog2.EditCommentDialog
import app.dialog2.EditPostDialog
import app.dialog2.FavoriteListDialog
import app.dialog2.SocialCommonDialog
import app.dialog2.SuperLikeListDialog2
import app.dialog2.UploadImagesDialog
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.getAppConfig
import app.extension.hideKeyboard
import app.extension.isImageUrl
import app.extension.isVideoUrl
import app.extension.registerActivityResult
import app.extension.showToast
import app.extension.setClickThrottled
import app.extension.useGridLayoutManager
import app.search.filter.Category
import filter.DeletedReason
import app.search.filter.Facility
import config.AppContext
import app.post.PostActionHandler
import app.post.callbacks.CommentImageViewerLambda
import app.post.callbacks.CommentImagesPickedLambda
import app.post.callbacks.CommentRefreshListener
import image.PostImageLoader
import app.model.mapper.anonymousAvatarRes
import app.model.mapper.getCharacterType
import app.model.mapper.toBucketDetail
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.overlay.PostOverlayView
import app.playlist.PostPlaylistItem
import popup.Popup
import userinfo.UserPreferences as AppPreferences
import repository.Result
import apen.StudentApenCategory
import tutorial.showTooltip
import app.viewmodel.coroutine.PostViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as both CommentCallback and PostCallback for the adapter, so the same activity receives
 * list events and owns the dialogs they open.
 */
class CommentActivity : KoinServiceActivity<ActivityCommentBinding>(), CommentCallback, PostCallback {

    private val viewModel: PostViewModel by viewModel()
    private val sharedPrefs: AppPreferences by inject()

    /**
     * Every lateinit dialog below is created in onPostBind; setupToolbar and the callbacks read
     * them, and reading one before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var postSuperLikeDialog: SuperLikeListDialog2
    lateinit var postAndCommentAdapter: PostAndCommentAdapter

    /**
     * Set only inside showImageViewer, which replaces both this and imageViewer on each call.
     */
    lateinit var postOverlayView: PostOverlayView
    lateinit var imageViewer: StfalconImageViewer<String>

    lateinit var imageActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var uploadImagesDialog: UploadImagesDialog
    lateinit var editCommentDialog: EditCommentDialog
    lateinit var bucketDetailDialog: SocialCommonDialog
    lateinit var editPostDialog: EditPostDialog
    lateinit var favoriteListDialog: FavoriteListDialog
    lateinit var debateDetailDialog: DebateDetailDialog

    // Builds the same Intent as Navigator.openComments; used by the post deep link.
    object Launcher {
        /**
         * The extra key must match the one initViews reads, or the page opens with an empty post
         * id.
         */
        fun goPostDetail(context: android.content.Context, postId: String): android.content.Intent =
            android.content.Intent(context, CommentActivity::class.java).apply {
                putExtra("intent_post_id", postId)
            }
    }

    companion object {
        // Shows the bucket restriction dialog when the user has one; returns whether it was shown
        fun showBucketDetail(activity: CommentActivity): Boolean {
            // A missing user detail, a missing bucketDetail or a failed mapping all return false,
            // which lets the caller go on with its action.
            val bucketDetail = activity.userRepository.getUserDetailInfo()
                ?.bucketDetail
                ?.toBucketDetail()
                ?: return false

            // The dialog gets a title, the full description, an OK label and no second button
            // label.
            activity.bucketDetailDialog.setupFromStrings(
                activity.getString(R.string.bucket_detail_title),
                bucketDetail.getFullDescription(activity),
                activity.getString(R.string.common_ok),
                null
            )
            activity.bucketDetailDialog.showDialog()
            return true
        }
    }

    /**
     * Creates the adapter and every dialog, and registers the image-picker result; setupToolbar
     * later attaches listeners to these objects, so this has to run first.
     */
    override fun onPostBind() {
        postAndCommentAdapter = PostAndCommentAdapter(
            lifecycleScope,
            this.viewModel,
            this,
            this
        )

        // CommentImagesPickedLambda gets the activity itself, so it handles the picked images
        // against this instance.
        imageActionResultLauncher = registerActivityResult(
            CommentImagesPickedLambda(this)
        )

        postSuperLikeDialog = SuperLikeListDialog2()
        postSuperLikeDialog.setFragmentManager(supportFragmentManager)

        uploadImagesDialog = UploadImagesDialog()
        uploadImagesDialog.setFragmentManager(supportFragmentManager)

        editCommentDialog = EditCommentDialog()
        editCommentDialog.setFragmentManager(supportFragmentManager)

        bucketDetailDialog = SocialCommonDialog()
        bucketDetailDialog.setFragmentManager(supportFragmentManager)

        editPostDialog = EditPostDialog()
        editPostDialog.setFragmentManager(supportFragmentManager)
        // A post deleted here is read again, and the page shows it as deleted.
        editPostDialog.onPositive = { loadPost() }

        favoriteListDialog = FavoriteListDialog()
        favoriteListDialog.setFragmentManager(supportFragmentManager)

        debateDetailDialog = DebateDetailDialog()
        debateDetailDialog.setFragmentManager(supportFragmentManager)
    }

    override fun initViews() {
        // A missing extra leaves postId as an empty string rather than null.
        viewModel.postId = intent.getStringExtra("intent_post_id") ?: ""
    }

    override fun bindViewModel() {
        getService()?.showLoading(binding.ivLoading)
        binding.rvPostAndComments.useGridLayoutManager(1)

        binding.rvPostAndComments.adapter = postAndCommentAdapter
        binding.rvPostAndComments.addSpacingDecoration(dpToPx(5), true)

        // The same bucket detail lookup as showBucketDetail; when it is present the field is
        // disabled and can't take focus, and its hint becomes the short description.
        val bucketDetail = userRepository.getUserDetailInfo()
            ?.bucketDetail
            ?.toBucketDetail()

        binding.etComment.isEnabled = bucketDetail == null

        binding.etComment.isFocusable = bucketDetail == null

        binding.etComment.isFocusableInTouchMode = bucketDetail == null

        binding.etComment.hint = bucketDetail
            ?.getSimpleDescription(this)
            ?: getString(R.string.comment_reply_hint)

        // The hint text is formatted with the current app's name.
        binding.tvUpdateCharacter.text = getString(
            R.string.comment_update_character_hint,
            getString(getApp().appName)
        )
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }

        binding.ivUserAvatar.setClickThrottled {
            viewModel.onAvatarClick()
        }

        // The send button, the upload button and the mention action each check showBucketDetail
        // first, so a user with a bucket detail only sees the dialog.
        binding.ivSend.setClickThrottled {
            if (!showBucketDetail(this)) {
                // The category falls back to an empty string while the post is not loaded yet, and
                // the text is trimmed; uploadedFileName is empty when no image is attached.
                viewModel.comment(
                    category = viewModel.postAndComments?.post?.category ?: "",
                    postId = viewModel.postId,
                    content = binding.etComment.text.toString().trim(),
                    fileName = uploadedFileName
                )

                // The field is cleared right away, without waiting for postCommentResult; only the
                // attached image is cleared when that result succeeds.
                hideKeyboard()
                binding.etComment.setText(null)
                binding.etComment.clearFocus()
            }
        }

        binding.ivUploadImage.setClickThrottled {
            if (!showBucketDetail(this)) {
                // show image picker
                imageActionResultLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }

        // Hides the preview and forgets the file name, so the next comment is sent without an
        // image.
        binding.ivDeleteImage.setClickThrottled {
            binding.llImageUploaded.isVisible = false
            uploadedFileName = ""
        }

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The icon turns active on any non-empty text, whitespace included, although the text
            // sent is trimmed.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivSend.setImageResource(
                    if (text.isNullOrEmpty()) R.drawable.icon_send else R.drawable.icon_send_active
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tvUpdateCharacter.setClickThrottled {
            Navigator.openUpdateCharacter(this)
        }

        binding.swipeRefreshLayout.setOnRefreshListener(
            CommentRefreshListener(this, binding)
        )

        // Only the first uploaded file name is kept; an empty list leaves it empty but still shows
        // the preview row.
        uploadImagesDialog.onResult = { files ->
            binding.llImageUploaded.isVisible = true
            uploadedFileName = files.firstOrNull() ?: ""
        }

        editCommentDialog.onNeutralListener = { commentInfo ->
            if (!showBucketDetail(this)) {
                // Adds a floor mention after the trimmed text with a space between them; with an
                // empty field the result starts with that space, since joinToString still puts the
                // separator in.
                binding.etComment.setText(
                    listOf(
                        binding
                            .etComment
                            .text
                            .toString()
                            .trim(),
                        getString(R.string.comment_mention_display_position, commentInfo.floor)
                    )
                    .joinToString(" ")
                )
            }
        }

        editCommentDialog.onFinishListener = {
            loadPost()
        }
        // A deleted comment leaves the page: the post and its comments are read again.
        editCommentDialog.onPositive = { loadPost() }

        // Closing the favorites dialog redraws the adapter items.
        favoriteListDialog.dismissCallback = {
            postAndCommentAdapter.refreshItems()
        }

        // The dialog passes back the adapter position it was given in onPostRemovedAt, so
        // onVoteSelected updates that same item.
        debateDetailDialog.onOptionSelected = { postInfo, position, option ->
            onVoteSelected(postInfo, position, option)
        }
    }

    override fun onAfterLayout() {
        // A null state changes nothing; true shows the anonymous avatar (or the placeholder), the
        // accent border and white text; false shows the user's picture (or the placeholder), the
        // white border and gray text.
        viewModel.anonymousState.observe(this) { isAnonymous ->
            isAnonymous?.let {
                binding.apply {
                    if (it) {
                        ivUserAvatar.setImageResource(
                            userRepository.getUserDetailInfo()?.anonymousAvatarRes(this@CommentActivity)
                                ?: R.drawable.icon_avatar_placeholder
                        )
                    } else if (userRepository.getUserDetailInfo()?.picture != null) {
                        ivUserAvatar.setImage(userRepository.getUserDetailInfo()?.picture)
                    } else {
                        ivUserAvatar.setImageResource(R.drawable.icon_avatar_placeholder)
                    }

                    clComment.background = ContextCompat.getDrawable(
                        this@CommentActivity,
                        if (it) {
                            R.drawable.background_color_accent_border_2dp_color_primary_dark_corner_20dp
                        } else {
                            R.drawable.background_white_border_2dp_color_primary_dark_corner_20dp
                        }
                    )

                    etComment.setTextColor(
                        ContextCompat.getColor(
                            this@CommentActivity,
                            if (it) {
                                android.R.color.white
                            } else {
                                R.color.colorGray2
                            }
                        )
                    )
                }
            }
        }

        // Success stores the result on the view model before refreshItems, so the adapter redraws
        // from the new data.
        viewModel.postResult.observe(this) {
            when (it) {
                is Result.Loading -> {
                    binding.llLoading.isVisible = true
                    binding.flContent.isVisible = false
                }
                is Result.Success -> {
                    binding.llLoading.isVisible = false
                    binding.flContent.isVisible = true

                    viewModel.postAndComments = it.data
                    postAndCommentAdapter.refreshItems()

                    val post = it.data.post

                    // A deleted post shows only the deleted panel, with its reason text from
                    // DeletedReason.from; the detented and character checks are skipped.
                    if (post.isDeleted) {
                        binding.llPostIsDeleted.isVisible = true
                        binding.llPostContent.isVisible = false
                        binding.tvPostDeletedReason.text =
                            getString(DeletedReason.from(post.deletedReason).descriptionRes)
                    } else {
                        binding.llPostIsDeleted.isVisible = false
                        binding.llPostContent.isVisible = true

                        // For a detented post the comment bar is hidden, whatever the user's
                        // character.
                        if (post.isDetented) {
                            binding.babCommentSection.isVisible = false
                            binding.llPostIsDetented.isVisible = true
                        } else {

                            binding.babCommentSection.isVisible = true
                            binding.llPostIsDetented.isVisible = false

                            val characterType =
                                userRepository.getUserDetailInfo()?.getCharacterType(this)

                            // Students in the Apen app may reply only when the post's category
                            // matches a StudentApenCategory value, ignoring case; for example
                            // "News" matches a value "news". In every other app students may
                            // reply.
                            if (characterType == ProfileCharacter.StudentCharacter) {
                                if (getApp() == AppContext.Apen) {
                                    val validStudentCategory =
                                        StudentApenCategory.getListByUserInfo().any { category ->
                                            category.value.lowercase() == post.category.lowercase()
                                        }

                                    if (validStudentCategory) {
                                        showAvatarTutorial()
                                    }

                                    binding.babCommentSection.isVisible = validStudentCategory
                                    binding.llCanNotReply.isVisible = !validStudentCategory
                                    binding.tvUpdateCharacter.isVisible = !validStudentCategory
                                    binding.tvCanNotReply.text = getString(
                                        R.string.comment_student_can_not_reply
                                    )

                                } else {
                                    showAvatarTutorial()
                                    binding.babCommentSection.isVisible = true
                                    binding.llCanNotReply.isVisible = false
                                }
                            } else if (characterType == ProfileCharacter.VendorCharacter) {
                                binding.babCommentSection.isVisible = false
                                binding.llCanNotReply.isVisible = true
                                binding.tvUpdateCharacter.isVisible = false
                                binding.tvCanNotReply.text = getString(
                                    R.string.comment_vendor_can_not_reply
                                )
                            } else if (characterType == ProfileCharacter.ProfessionCharacter) {
                                showAvatarTutorial()
                                binding.babCommentSection.isVisible = true
                                binding.llCanNotReply.isVisible = false
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    // A failed load shows the same deleted panel as a deleted post, with no reason
                    // text set here.
                    binding.llLoading.isVisible = false
                    binding.flContent.isVisible = true

                    binding.llPostContent.isVisible = false

                    binding.llPostIsDeleted.isVisible = true
                }
            }
        }

        // After a comment is sent, the attached image is dropped and the page is read again.
        viewModel.postCommentResult.observe(this) {
            when (it) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    binding.llImageUploaded.isVisible = false
                    uploadedFileName = ""
                    loadPost()
                }
                is Result.Failure -> {
                    showToast(it.message.toString())
                }
            }
        }

        viewModel.resultState.observe(this) {
            when (it) {
                is Result.Loading -> {

                }
                is Result.Success -> {

                }
                is Result.Failure -> {

                }
            }
        }

        // A successful upvote reloads the page, which replaces the count already raised in
        // onCommentTextChanged.
        viewModel.userUpvoteCountResult.observe(this) {
            when (it) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    loadPost()
                }
                is Result.Failure -> {

                }
            }
        }

        viewModel.favoriteResult.observe(this) {
            when (it) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    // The favorites dialog opens only when the returned post is favorited, so
                    // removing a favorite opens nothing.
                    val post = it.data
                    // Open dialog
                    if (post.isFavorited) {
                        favoriteListDialog.item = PostPlaylistItem(post.postId)
                        favoriteListDialog.showDialog()
                    }
                }
                is Result.Failure -> {
                }
            }
        }
    }

    /**
     * The first fetch uses viewModel.postId, which initViews sets from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadPost()
    }

    override fun onPostUserSelected(facilityType: Facility) {
        Navigator.openPostsPaging(this, facilityType, false)
    }

    override fun onPostReported(postInfo: PostInfo) {
        editPostDialog.showWithPost(postInfo)
    }

    /**
     * Records a Like interaction and passes the post to viewModel.react.
     */
    override fun onPostCommentsOpened(postInfo: PostInfo) {
        alService.track(
            PostInteractionEvent(
                postId = postInfo.postId,
                type = PostInteractionEvent.InteractionAction.Like,
                voteTitle = null
            )
        )
        viewModel.react(postInfo)
    }

    override fun onPostBookmarked(postInfo: PostInfo) {
        // An unknown category gives null and nothing opens.
        PostCategory.from(getAppConfig(), postInfo.category)?.let { category ->
            Navigator.openPostsPaging(this, Category(category = category.id), false)
        }
    }

    override fun onPostShared(postInfo: PostInfo) {
        postSuperLikeDialog.postId = postInfo.postId
        postSuperLikeDialog.showDialog()
    }

    override fun onPostImageSelected(postInfo: PostInfo, uri: Uri) {
        alService.track(
            PostInteractionEvent(
                postId = postInfo.postId,
                type = PostInteractionEvent.InteractionAction.Share,
                voteTitle = null
            )
        )
        Navigator.openShareImagePreview(this, uri)
    }

    /**
     * Sends an upvote and at once marks the comment at index as upvoted; the count goes up only if
     * it wasn't upvoted before. For example 3 becomes 4, while an already upvoted comment stays at
     * 3.
     */
    override fun onCommentTextChanged(index: Int, commentId: String) {
        viewModel.upvote(
            isToLike = true,
            commentId = commentId
        )

        // The cast gives null when the item at index is not a comment, and then only the view
        // model call happens.
        val item = postAndCommentAdapter
            .items[index] as? PostAndCommentAdapter.PostAndCommentData.Comment

        item?.comment?.let { comment ->
            val oldValue = comment.isUpvoted
            comment.isUpvoted = true
            if (!oldValue) {
                comment.upvote++
            }
            postAndCommentAdapter.notifyItemChanged(index)
        }
    }

    override fun onCommentUpdated(index: Int, commentInfo: CommentInfo) {
        editCommentDialog.commentIndex = index
        editCommentDialog.commentInfo = commentInfo
        editCommentDialog.showDialog()
    }

    override fun onCommentsLoaded(imageIndex: Int, images: List<String>) {
        showImageViewer(null, images, imageIndex)
    }

    /**
     * Anonymous authors open the profile with skipUserCheck set, and the avatar view is passed as
     * the shared view.
     */
    override fun onCommentAvatarBound(view: ImageView, commentInfo: CommentInfo) {
        Navigator.openUserProfile(
            this,
            userId = commentInfo.authorId,
            skipUserCheck = commentInfo.isAnonymous,
            sharedView = view
        )
    }

    override fun onPostImageBound(view: ImageView, postInfo: PostInfo) {
        Navigator.openUserProfile(
            this,
            userId = postInfo.author.userId,
            skipUserCheck = postInfo.isAnonymous,
            sharedView = view
        )
    }

    override fun onPostDeleted(postInfo: PostInfo) {}
    override fun onPostEdited(postInfo: PostInfo) {}

    override fun onPostMediaListChanged(postInfo: PostInfo, arguments: ArrayList<String>) {
        showImageViewer(postInfo, arguments, 0)
    }

    /**
     * Reading medias at an index outside the list throws; a URL that is neither image nor video
     * does nothing.
     */
    override fun onPostTagsChanged(postInfo: PostInfo, medias: List<String>, index: Int) {
        val media = medias[index]

        if (media.isImageUrl()) {
            showImageViewer(postInfo, medias, index)
        } else if (media.isVideoUrl()) {
            alService.track(
                ClickVideoEvent(
                    postId = postInfo.postId
                )
            )
            // The video id is the last path segment up to its first dot, lowercased; for example a
            // path ending in "Clip01.mp4" gives "clip01", and a URL with no path gives an empty
            // string.
            val type = Uri.parse(media).lastPathSegment
                ?.split(".")
                ?.firstOrNull()
                ?.lowercase(Locale.ROOT)
                ?: ""
            Navigator.openVideoViewer(
                this,
                postId = postInfo.postId,
                media = media,
                videoId = type
            )
        }
    }

    /**
     * Records the vote with the option title, sends the option id, then updates the poll in the
     * adapter item at index without waiting for a reload.
     */
    override fun onVoteSelected(postInfo: PostInfo, index: Int, option: Votes.Option) {
        alService.track(
            PostInteractionEvent(
                postId = postInfo.postId,
                type = PostInteractionEvent.InteractionAction.Vote,
                voteTitle = option.title
            )
        )

        viewModel.vote(
            optionId = option.id
        )

        (postAndCommentAdapter
            .items[index] as? PostAndCommentAdapter.PostAndCommentData.Post)?.post?.let {

            // A post without votes, an item that is not a post, or an option id not found leaves
            // the list unchanged.
            val votes = it.votes ?: return

            votes.options?.find { opt ->
                opt.id == option.id
            }?.let { votedOption ->
                votes.isVoted = true
                // The total and the option count each rise by one; a null option count counts as
                // 0, so it becomes 1.
                votes.total = votes.total + 1

                votedOption.isVoted = true
                votedOption.voted = (votedOption.voted ?: 0) + 1

                postAndCommentAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Records a Collect interaction; the result comes back through favoriteResult.
     */
    override fun onPostLiked(index: Int, postInfo: PostInfo) {
        alService.track(
            PostInteractionEvent(
                postId = postInfo.postId,
                type = PostInteractionEvent.InteractionAction.Collect,
                voteTitle = null
            )
        )
        viewModel.collect(
            postId = postInfo.postId
        )
    }

    /**
     * Hands the post and its adapter position to the debate dialog, whose option callback leads to
     * onVoteSelected.
     */
    override fun onPostRemovedAt(index: Int, postInfo: PostInfo) {
        debateDetailDialog.postInfo = postInfo
        debateDetailDialog.position = index
        debateDetailDialog.showDialog()
    }

    /**
     * Every refresh in this activity goes through here, so a reload always re-reads the post and
     * its comments together.
     */
    fun loadPost() {
        viewModel.getPostAndComments()
    }

    fun showImageViewer(postInfo: PostInfo?, mediaList: List<String>, index: Int) {
        // A read event is tracked only for post media; comment images pass null and are not
        // tracked.
        postInfo?.let {
            alService.track(
                PostReadEvent(
                    postId = it.postId,
                    type = PostReadEvent.ReadAction.Picture
                )
            )
        }
        postOverlayView = PostOverlayView(this, null)
        postOverlayView.setOnClickCloseListener(
            CommentImageViewerLambda(this)
        )
        // The viewer starts at index, shows the new overlay, and gives image changes to
        // PostActionHandler together with the post, which may be null.
        imageViewer = StfalconImageViewer.Builder(
            this,
            mediaList,
            PostImageLoader(this)
        )
            .withStartPosition(index)
            .withOverlayView(postOverlayView)
            .withImageChangeListener(
                PostActionHandler(
                    target = postInfo,
                    host = this
                )
            )
            .show()
    }

    /**
     * Empty means no image is attached; it is set from the upload dialog and cleared by the delete
     * button and by a successful comment.
     */
    var uploadedFileName = ""

    fun showAvatarTutorial() {
        // The flag is written with commit, which saves it at once, before the tooltip shows, so
        // the tooltip appears only while the stored flag is still false.
        if (!sharedPrefs.sharedPreferences.getBoolean(AppPreferences.avatarTutorialKey, false)) {
            sharedPrefs.sharedPreferences.edit()
                .let {
                    it.putBoolean(AppPreferences.avatarTutorialKey, true)
                    it.commit()
                }

            // Both showing and dismissing the tooltip call onAvatarClick, the same call the avatar
            // button makes.
            binding.ivUserAvatar.showTooltip(
                position = Popup.PopupPosition.RIGHT,
                onShown = {
                    viewModel.onAvatarClick()
                },
                onDismissed = {
                    viewModel.onAvatarClick()
                }
            )
        }
    }

}
