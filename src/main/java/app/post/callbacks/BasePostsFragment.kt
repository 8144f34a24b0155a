/*
 * Shows a paged post feed with a list of locally stored unsent posts above it, and turns row
 * callbacks into view-model calls, analytics events, dialogs and navigation. initViews builds the
 * adapters and dialogs, so it must run before initListeners, which wires swipe refresh and dialog
 * results to refreshAll and republishing. refreshAll reloads both lists: the paged feed through
 * its adapter and the unsent list from PostViewModel. Upload status events set pendingReload,
 * which triggers one refresh on the next resume or when visibility turns off.
 */
package app.post.callbacks

import app.post2.PostInfoAction
import app.adapter.UnsentPostAdapter
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import vo.KoinServiceDialog
import social.callback.NewsCallback
import social.callback.PostCallback
import app.category.PostCategory
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.Votes
import com.stfalcon.imageviewer.StfalconImageViewer
import app.dialog2.DebateDetailDialog
import app.dialog2.FavoriteListDialog
import app.dialog2.SuperLikeListDialog2
import app.dialog2.UploadImagesDialog
import event.PostUpdateEvent
import event.post.PostFlowBus
import event.PostFlowListener
import event.PostEvent
import app.extension.getAppConfig
import app.extension.isImageUrl
import app.extension.isVideoUrl
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.chat2.PostFeedAdapter
import app.search.filter.Category
import app.search.filter.Facility
import app.search.filter.FilterType
import image.PostImageLoader
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import app.loading.LoadingDialog
import app.post.model.PostBackupInfo
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import app.overlay.PostOverlayView
import payloads.ClickVideoEvent
import payloads.PostInteractionEvent
import payloads.PostReadEvent
import app.playlist.PostPlaylistItem
import repository.Result
import app.user.UserInfoViewModel
import app.viewmodel.coroutine.PostViewModel
import java.util.Locale

abstract class BasePostsFragment<VB : ViewBinding> : KoinServiceDialog<VB>(), PostCallback, PostFlowListener, NewsCallback {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Resolved through Koin on first access, with synchronized initialization; it is read only to
     * get the current user id for the unsent-post query.
     */
    private val userInfoLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<UserInfoViewModel>() }
    protected val postViewModel: PostViewModel by viewModel()

    /**
     * The lateinit dialogs and adapters below are assigned in setupAdapters, so reading any of
     * them before initViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var postSuperLikeDialog: SuperLikeListDialog2
    protected lateinit var postPagingAdapter: PostFeedAdapter
    protected lateinit var unsentPostAdapter: UnsentPostAdapter
    private lateinit var postConcatAdapter: ConcatAdapter
    private lateinit var postOverlayView: PostOverlayView
    /**
     * Replaced by a new viewer each time showMediaViewer runs; the overlay's close button closes
     * whichever viewer is current.
     */
    internal lateinit var imageViewer: StfalconImageViewer<String>
    private lateinit var favoriteListDialog: FavoriteListDialog
    private lateinit var debateDetailDialog: DebateDetailDialog
    private lateinit var uploadImagesDialog: UploadImagesDialog
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Optional hook set from outside; onPostReported forwards the post to it and does nothing
     * while it is null.
     */
    var postClickListener: ((PostInfo) -> Unit)? = null
    /**
     * Set when an upload starts; cleared and acted on by onResumeRefresh or onVisibilityChanged,
     * so at most one refresh runs for each time it is set.
     */
    private var pendingReload = false

    abstract val emptyStateLayout: LinearLayout
    abstract val loadingLayout: LinearLayout
    /**
     * When this holds a Category, onPostBookmarked does nothing.
     */
    protected var facilityType: FilterType? = null

    protected abstract val swipeRefresh: SwipeRefreshLayout
    protected abstract val postRecyclerView: RecyclerView

    // Unsent posts are only loaded while this is true.
    protected open val isKeepPosting: Boolean = true

    /**
     * Refreshes the paged feed and re-reads unsent posts together; used by swipe refresh, the
     * favorites dialog dismissal, a successful loading state and pending reloads.
     */
    internal fun refreshAll() {
        postPagingAdapter.refresh()
        loadUnsentPosts()
    }

    private fun showMediaViewer(postInfo: PostInfo, medias: List<String>, index: Int) {
        // Logged before the viewer opens, so each opening counts as one picture read.
        alService.logEvent(
            event = PostReadEvent(
                postId = postInfo.postId,
                type = PostReadEvent.ReadAction.Picture
            )
        )
        // The close listener refers to imageViewer, which is assigned only a few lines later; this
        // works because the listener runs on a click after show() has returned.
        postOverlayView = PostOverlayView(baseActivity!!, null)
        postOverlayView.setOnClickCloseListener {
            imageViewer.close()
        }
        // The viewer starts at index within medias, and each image change is reported to a
        // PostInfoAction built for this post.
        imageViewer = StfalconImageViewer.Builder(baseActivity!!, medias, PostImageLoader(this))
            .withStartPosition(index)
            .withOverlayView(postOverlayView)
            .withImageChangeListener(
                PostInfoAction(
                    view = this,
                    postInfo = postInfo
                )
            )
            .show()
    }

    private fun loadUnsentPosts() {
        // Subclasses that set isKeepPosting to false leave the unsent adapter with whatever list
        // it last received, which is empty if none was submitted.
        if (!isKeepPosting) return

        // Falls back to an empty id when the user has no detail info.
        val posts = postViewModel.getUnsentPosts(userInfoLazy.value.userDetailInfo?.userId.orEmpty())
        unsentPostAdapter.submitList(posts)
        // Unsent posts are the first adapter in the ConcatAdapter, so position 0 brings the newest
        // unsent list into view.
        postRecyclerView.scrollToPosition(0)
    }

    override fun initViews() {
        // Must come before the recycler setup, because postConcatAdapter is assigned inside
        // setupAdapters.
        setupAdapters()
        postRecyclerView.apply {
            useGridLayoutManager(spanCount = 1)

            setSpacing(
                spacingTop = 5,
                spacingLeft = 10,
                spacingRight = 5,
                horizontalSpacing = 5,
                verticalSpacing = 5
            )
            adapter = postConcatAdapter
        }

        // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            postPagingAdapter
                .loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { loadStates ->
                    when (val loadResult = loadStates.refresh) {
                        is LoadState.NotLoading -> {
                            // Counts only the paged feed, not the unsent list: with 0 feed items
                            // the recycler is hidden and the empty state shown, and with 1 or more
                            // the reverse.
                            val isAdapterReady = postPagingAdapter.itemCount >= 1

                            postRecyclerView.isVisible = isAdapterReady
                            emptyStateLayout.isVisible = isAdapterReady.not()
                            loadingLayout.isGone = true
                            swipeRefresh.isRefreshing = false
                        }

                        is LoadState.Error -> {
                            // Stops the spinner but leaves the loading and empty layouts as they
                            // were.
                            swipeRefresh.isRefreshing = false
                            // The toast is only shown while the fragment is attached.
                            if (isAdded) {
                                baseActivity?.showToast(message = loadResult.error.message)
                            }
                        }

                        LoadState.Loading -> {
                            // The list and empty state are both hidden while the first page loads,
                            // and the NotLoading branch restores one of them.
                            postRecyclerView.isGone = true
                            emptyStateLayout.isGone = true
                            loadingLayout.isVisible = true
                        }
                    }
                }
        }
    }

    private fun setupAdapters() {
        postPagingAdapter = PostFeedAdapter(
            lifecycleCoroutineScope = baseActivity!!.lifecycleScope,
            viewModel = postViewModel,
            onClickListener = this
        )
        unsentPostAdapter = UnsentPostAdapter(clickListener = this)
        // Order sets the display order: unsent posts first, then the paged feed.
        postConcatAdapter = ConcatAdapter(unsentPostAdapter, postPagingAdapter)
        // Each dialog is created once per view setup and given the child fragment manager, so they
        // are shown from this fragment's child fragment manager.
        postSuperLikeDialog = SuperLikeListDialog2().also {
            it.setFragmentManager(fm = childFragmentManager)
        }
        favoriteListDialog = FavoriteListDialog().also {
            it.setFragmentManager(fm = childFragmentManager)
        }
        debateDetailDialog = DebateDetailDialog().also {
            it.setFragmentManager(fm = childFragmentManager)
        }
        uploadImagesDialog = UploadImagesDialog().also {
            it.setFragmentManager(fm = childFragmentManager)
        }
        loadingDialog = LoadingDialog().also {
            it.setFragmentManager(fm = childFragmentManager)
        }

        // Runs after unsentPostAdapter is assigned above, which submitList requires.
        loadUnsentPosts()
    }

    override fun initListeners() {
        swipeRefresh.setOnRefreshListener {
            refreshAll()
        }

        favoriteListDialog.dismissCallback = {
            refreshAll()
        }

        // Options chosen in the debate dialog go through the same path as votes picked in a row.
        debateDetailDialog.onOptionSelected = { postInfo, index, option ->
            onVoteSelected(postInfo, index, option)
        }

        // Replaces the media list of the stored backup with the uploaded image URIs, then
        // republishes; if no backup is stored, it stays null and republishPost runs anyway.
        uploadImagesDialog.onResult = { medias ->
            postViewModel.postBackupInfo = postViewModel.postBackupInfo?.copy(
                medias = medias.map(String::toUri)
            )
            postViewModel.republishPost()
        }
    }

    override fun initObservers() {
        postViewModel.resultState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> Unit

                is Result.Success -> Unit

                is Result.Failure -> Unit
            }
        }

        // Opens the favorites list only when the returned post is now favorited; a post that was
        // unfavorited opens nothing.
        postViewModel.favoriteResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> Unit

                is Result.Success -> {
                    val postInfo = result.data

                    if (postInfo.isFavorited) {
                        favoriteListDialog.item = PostPlaylistItem(id = postInfo.postId)
                        favoriteListDialog.showDialog()
                    }
                }

                is Result.Failure -> Unit
            }
        }

        // Any Loading result shows the blocking dialog; Success dismisses it and reloads both
        // lists, Failure dismisses it and shows the error message.
        postViewModel.loadingState.observe(viewLifecycleOwner) { result ->
            val isLoading = result is Result.Loading

            if (isLoading) {
                loadingDialog.showDialog()
            } else {
                when (result) {
                    is Result.Success -> {
                        loadingDialog.dismiss()
                        refreshAll()
                    }

                    is Result.Failure -> {
                        loadingDialog.dismiss()
                        baseActivity!!.showToast(message = result.message)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun isKoinComponent(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        // Passes this fragment in both argument positions to PostFlowBus, after the base class's
        // initData.
        PostFlowBus.initListener(this, this)
    }

    /**
     * Any completed action only re-reads unsent posts; the paged feed is not refreshed here.
     */
    override fun onActionCompleted(action: PostUpdateEvent.Type) {
        loadUnsentPosts()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // A pending reload is consumed when the fragment becomes not visible, not when it becomes
        // visible.
        if (isVisible.not() && pendingReload) {
            pendingReload = false
            refreshAll()
        }
    }

    override fun onResumeRefresh() {
        super.onResumeRefresh()

        if (pendingReload) {
            pendingReload = false
            refreshAll()
        }
    }

    /**
     * Logs a comment read, marks the post read with the event "read_comment", then opens its
     * comments screen.
     */
    override fun onPostEdited(postInfo: PostInfo) {
        alService.logEvent(
            event = PostReadEvent(
                postId = postInfo.postId,
                type = PostReadEvent.ReadAction.Comment
            )
        )
        postViewModel.markRead(postId = postInfo.postId, event = "read_comment")
        Navigator.openComments(context = baseActivity!!, postId = postInfo.postId)
    }

    /**
     * Removes the stored unsent post and its draft.
     */
    override fun onNewsItemClicked(postBackupInfo: PostBackupInfo) {
        postViewModel.deleteUnsentPostAndDraft(draftEntity = postBackupInfo)
    }

    override fun onVoteSelected(postInfo: PostInfo, index: Int, option: Votes.Option) {
        alService.logEvent(
            event = PostInteractionEvent(
                postId = postInfo.postId,
                type = PostInteractionEvent.InteractionAction.Vote,
                voteTitle = option.title
            )
        )
        // The vote is sent to the view model and the row at index is also updated in the adapter
        // right away, without a refresh.
        postViewModel.vote(optionId = option.id)
        postPagingAdapter.voteOption(
            index = index,
            option = option
        )
    }

    /**
     * Reuses one dialog instance, setting the post id before each show.
     */
    override fun onPostShared(postInfo: PostInfo) {
        postSuperLikeDialog.postId = postInfo.postId
        postSuperLikeDialog.showDialog()
    }

    override fun onPostLiked(index: Int, postInfo: PostInfo) {
        alService.logEvent(
            event = PostInteractionEvent(
                postId = postInfo.postId,
                type = PostInteractionEvent.InteractionAction.Collect,
                voteTitle = null
            )
        )
        // Sends the collect request, then flips the favorite state of the row at index in the
        // adapter; the favoriteResult observer may then open the favorites dialog.
        postViewModel.collect(postInfo.postId)

        postPagingAdapter.toggleFavorite(index = index)
    }

    override fun onPostCommentsOpened(postInfo: PostInfo) {
        alService.logEvent(
            event = PostInteractionEvent(
                postId = postInfo.postId,
                type = PostInteractionEvent.InteractionAction.Like,
                voteTitle = null
            )
        )
        // Logged as a Like interaction, then handed to the view model's react call with the whole
        // post.
        postViewModel.react(postInfo)
    }

    override fun onPostBookmarked(postInfo: PostInfo) {
        if (facilityType is Category) return
        // Does nothing if the post's category id does not map to a PostCategory.
        val category = PostCategory.from(
            appContext = baseActivity!!.getAppConfig(),
            id = postInfo.category
        ) ?: return
        // Opens a screen filtered to that category, with hasPaging set to false.
        Navigator.openPostsPaging(
            context = baseActivity!!,
            postType = Category(category = category.id),
            hasPaging = false
        )
    }

    override fun onPostReported(postInfo: PostInfo) {
        postClickListener?.invoke(postInfo)
    }

    override fun onPostRemovedAt(index: Int, postInfo: PostInfo) {
        // Post and row index are stored on the dialog so the selected option can be routed back to
        // onVoteSelected with the right position.
        debateDetailDialog.postInfo = postInfo
        debateDetailDialog.position = index
        debateDetailDialog.showDialog()
    }

    override fun onPostUserSelected(facilityType: Facility) {
        Navigator.openPostsPaging(
            context = baseActivity!!,
            postType = facilityType,
            hasPaging = false
        )
    }

    override fun onNewsItemLongClicked(postBackupInfo: PostBackupInfo) {
        // The backup is stored first because both republishPost and the upload dialog's onResult
        // read it from the view model.
        postViewModel.postBackupInfo = postBackupInfo

        // Posts without media are republished at once; otherwise their media go to the upload
        // dialog, whose onResult republishes with the new URIs.
        if (postBackupInfo.medias.isEmpty()) {
            postViewModel.republishPost()
            return
        }

        uploadImagesDialog.setImages(images = postBackupInfo.medias)
    }

    override fun onUploadStatusChanged(status: PostEvent.Outcome) {
        when (status) {
            PostEvent.Outcome.Started -> {
                // Only marks the feed for a later refresh; Success reloads just the unsent list,
                // and other outcomes do nothing.
                pendingReload = true
            }

            PostEvent.Outcome.Success -> {
                loadUnsentPosts()
            }

            else -> Unit
        }
    }

    override fun onPostImageBound(imageView: ImageView, postInfo: PostInfo) {
        // The image view is passed as a shared view to the profile screen; skipUserCheck follows
        // the post's anonymous flag.
        Navigator.openUserProfile(
            context = baseActivity!!,
            userId = postInfo.author.userId,
            skipUserCheck = postInfo.isAnonymous,
            sharedView = imageView
        )
    }

    override fun onPostImageSelected(postInfo: PostInfo, media: Uri) {
        alService.logEvent(
            event = PostInteractionEvent(
                postId = postInfo.postId,
                type = PostInteractionEvent.InteractionAction.Share,
                voteTitle = null
            )
        )
        // Logged as a Share interaction before opening the preview for the given media URI.
        Navigator.openShareImagePreview(
            context = baseActivity!!,
            uri = media
        )
    }

    override fun onPostDeleted(postInfo: PostInfo) {
        alService.logEvent(
            event = PostReadEvent(
                postId = postInfo.postId,
                type = PostReadEvent.ReadAction.ReadMore
            )
        )
        // Logs a ReadMore read and marks the post read with the event "read".
        postViewModel.markRead(postId = postInfo.postId, event = "read")
    }

    override fun onPostMediaListChanged(postInfo: PostInfo, medias: ArrayList<String>) {
        // Always opens the viewer at the first media item.
        showMediaViewer(
            postInfo = postInfo,
            medias = medias,
            index = 0
        )
    }

    override fun onPostTagsChanged(postInfo: PostInfo, medias: List<String>, index: Int) {
        // Throws IndexOutOfBoundsException if index is outside medias; URLs that are neither image
        // nor video do nothing.
        val url = medias[index]

        when {
            url.isImageUrl() -> showMediaViewer(
                postInfo = postInfo,
                medias = medias,
                index = index
            )

            url.isVideoUrl() -> {
                alService.logEvent(
                    event = ClickVideoEvent(postId = postInfo.postId)
                )
                // videoId is the text after the last dot of the last path segment, in lower case:
                // a segment "clip.MP4" gives "mp4", a segment with no dot such as "clip" gives
                // "clip", and a URI with no path gives an empty string.
                Navigator.openVideoViewer(
                    context = baseActivity!!,
                    postId = postInfo.postId,
                    media = url,
                    videoId = url.toUri().lastPathSegment
                        ?.split(".")
                        ?.lastOrNull()
                        ?.lowercase(locale = Locale.ROOT).orEmpty()
                )
            }
        }
    }

    /**
     * Open hooks with no default behaviour; nothing in this class calls them.
     */
    open fun onContentEmpty() {
    }

    open fun loadData() {
    }
}
