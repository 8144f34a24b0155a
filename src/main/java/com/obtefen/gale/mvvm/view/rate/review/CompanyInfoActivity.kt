/*
 * Shows one company's details: a header with picture, contact fields and rating, then one list
 * holding the company's comments followed by a paged feed of posts tied to it. The company id
 * comes from the launching intent, and onCreate requests the company and its comments. A
 * successful company load fills selectedCompany, which drives the header, fetches the comments
 * again and starts the post paging stream. Taps on feed items arrive through the PostCallback
 * methods, which log an analytics event and then open a screen, call PostViewModel or change the
 * feed adapter in place.
 */
package com.obtefen.gale.mvvm.view.rate.review

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import social.callback.PostCallback
import app.category.PostCategory
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.Votes
import com.obtefen.gale.R
import com.obtefen.gale.databinding.ActivityCompanyInfoBinding
import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import app.rate.ui.CompanyCommentAdapter
import app.viewmodel2.ReviewViewModel
import app.dialog2.DebateDetailDialog
import app.dialog2.EditPostDialog
import app.dialog2.FavoriteListDialog
import payloads.ClickVideoEvent
import payloads.PostInteractionEvent
import payloads.PostReadEvent
import app.extension.appConfig
import app.extension.isImageUrl
import app.extension.isVideoUrl
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.search.filter.Category
import app.search.filter.Facility
import app.images.ImageGallery
import kotlinx.coroutines.flow.collectLatest
import launcher.AppLauncher as ActivityLauncher
import app.navigation4.Navigation
import listeners.IntLongListener
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import app.overlay.PostOverlayView
import app.playlist.PostPlaylistItem
import app.viewmodel.coroutine.PostViewModel
import app.chat2.PostFeedAdapter
import repository.Result
import event.PostFlowListener as TrackingListener
import event.post.PostFlowBus as TrackingRegistry
import event.PostEvent
import event.PostUpdateEvent
import app.ui.BaseActivity
import viewer.ImageViewer
import app.imageviewer.ImageViewerDialog
import app.analytics.AnalyticCenter2
import app.extension.setClickThrottled
import app.ui.image.loadImage
import org.koin.core.component.inject

class CompanyInfoActivity : BaseActivity<ActivityCompanyInfoBinding>(), IntLongListener,
        PostCallback, TrackingListener {

    private val companyViewModel: ReviewViewModel by viewModel()

    internal val postViewModel: PostViewModel by viewModel()

    private val analytics: AnalyticCenter2 by inject()

    /**
     * Resolved from Koin on first use, which is the first header update in the selectedCompany
     * observer.
     */
    private val remoteConfigFetcher: RemoteConfigFetcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private lateinit var companyCommentAdapter: CompanyCommentAdapter
    internal lateinit var postPagingAdapter: PostFeedAdapter
    private lateinit var editPostDialog: EditPostDialog
    private lateinit var favoriteListDialog: FavoriteListDialog
    private lateinit var debateDetailDialog: DebateDetailDialog

    private lateinit var postOverlayView: PostOverlayView
    internal lateinit var imageViewer: ImageViewer<String>

    /**
     * Holds the intent's id only after initViews has run.
     */
    private var companyId: String = ""

    override fun shouldHandleBack(): Boolean {
        return true
    }

    /**
     * Builds the adapters and dialogs that setupToolbar and the callbacks use later, so it must
     * run before either touches these lateinit fields.
     */
    private fun createAdapters() {
        companyCommentAdapter = CompanyCommentAdapter(this)

        postPagingAdapter = PostFeedAdapter(lifecycleScope, postViewModel, this)

        editPostDialog = EditPostDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        favoriteListDialog = FavoriteListDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        debateDetailDialog = DebateDetailDialog()
        debateDetailDialog.setFragmentManager(supportFragmentManager)
        // The side picked in a debate's detail is voted, as on the feeds and the post page.
        debateDetailDialog.onOptionSelected = { postInfo, position, option -> onVoteSelected(postInfo, position, option) }
    }

    override fun setupToolbar() {
        binding.apply {
            ivBack.setClickThrottled {
                handleBack()
            }

            // The address is URI-encoded into a geo query, so "1 Main St" becomes
            // geo:0,0?q=1%20Main%20St.
            tvAddress.setClickThrottled {
                companyViewModel.selectedCompany.value?.let { company ->
                    val address = company.address
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "geo:0,0?q=${Uri.encode(address)}".toUri()
                    )

                    // The intent is limited to the Google Maps package; if that app is not
                    // installed, resolveActivity returns null and the tap does nothing.
                    intent.setPackage("com.google.android.apps.maps")
                    if (intent.resolveActivity(packageManager) != null) {
                        ActivityLauncher.startActivity(
                            this@CompanyInfoActivity,
                            intent,
                            R.anim.anim_right_slide_in,
                            R.anim.anim_right_slide_out
                        )
                    }
                }
            }

            tvPhone.setClickThrottled {
                companyViewModel.selectedCompany.value?.let { company ->
                    val phoneNumber = company.tel
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = "tel:$phoneNumber".toUri()
                    }
                    if (intent.resolveActivity(packageManager) != null) {
                        ActivityLauncher.startActivity(
                            this@CompanyInfoActivity,
                            intent,
                            R.anim.anim_right_slide_in,
                            R.anim.anim_right_slide_out
                        )
                    }
                }
            }

            tvWebsite.setClickThrottled {
                companyViewModel.selectedCompany.value?.let { company ->
                    Navigation.openUrl(this@CompanyInfoActivity, company.website)
                }
            }
        }

        // Both dialogs reload the post feed when they close, so edits and favorite-list changes
        // show up in the list.
        editPostDialog.dismissCallback = { postPagingAdapter.refresh() }
        favoriteListDialog.dismissCallback = { postPagingAdapter.refresh() }
    }

    override fun onActionCompleted(action: PostUpdateEvent.Type) {

    }

    override fun attachTrackers() {
        super.attachTrackers()
        TrackingRegistry.initListener(this, this)
    }

    override fun initViews() { createAdapters()
        // The key must match the one written by getIntent in the companion.
        companyId = intent.getStringExtra("intent_id").orEmpty()
    }

    override fun prepareData() {
        binding.apply {
            ivBack.setImage(R.drawable.icon_back)
            // ConcatAdapter shows every company comment first and the paged posts after them, in
            // one scrolling list.
            rvCompanyComments.useGridLayoutManager(1)
            //设置评论列表的ConcatAdapter（按顺序显示：公司评论 -> 帖子）
            rvCompanyComments.adapter = ConcatAdapter(
                companyCommentAdapter,
                postPagingAdapter
            )
            rvCompanyComments.setSpacing(spacingTop = 15, spacingBottom = 15, horizontalSpacing = 10)
        }
    }

    override fun bindViewModel() {
        binding.apply {
            companyViewModel.company.observe(this@CompanyInfoActivity) { result ->
                when (result) {
                    is Result.Loading -> {
                        // While loading, the content is hidden behind the progress bar; on Failure
                        // the content is shown again, still with any earlier data, and the message
                        // is toasted.
                        progressBar.visibility = android.view.View.VISIBLE
                        clContent.visibility = android.view.View.GONE
                    }
                    is Result.Success -> {
                        val company = result.data
                        progressBar.visibility = android.view.View.GONE
                        clContent.visibility = android.view.View.VISIBLE
                        // Setting selectedCompany triggers the header observer below, so the
                        // header is drawn from the loaded company and not from this block.
                        companyViewModel.selectedCompany.value = company
                        // Comments are fetched by companyId, while the posts below are fetched by
                        // companyKey, so both fields must be filled in for the two lists.
                        companyViewModel.getCompanyComments(company.companyId)
                        // Viewing the company marks its reviews seen (the company list's badge).
                        companyViewModel.updateCompanyReviewLastSeenTimestamp(company.companyId)
                        // 加载公司相关帖子
                        lifecycleScope.launchWhenCreated {
                            postViewModel.getPosts(Facility(company.companyKey), true).collectLatest {
                                postPagingAdapter.submitData(it)
                            }
                        }
                    }
                    is Result.Failure -> {
                        progressBar.visibility = android.view.View.GONE
                        clContent.visibility = android.view.View.VISIBLE
                        showToast(message = result.message)
                    }
                }
            }

            companyViewModel.selectedCompany.observe(this@CompanyInfoActivity) { company ->
                company?.let {
                    ivCompanyImage.loadImage(it.picture)
                    tvName.text = it.name
                    tvAddress.text = it.address
                    tvPhone.text = it.tel
                    tvWebsite.text = it.website

                    // The remote-config flag picks the source of the rating: the app's own rate
                    // and count with the Google icon hidden, or the Google rate and count with the
                    // icon shown.
                    if (remoteConfigFetcher.showCompanyComment) {
                        val rateFormat = getString(R.string.hospital_review_rate_format, it.rate)
                        tvRate.text = rateFormat
                        // The bar is set from the formatted text parsed back to a float, so the
                        // stars and the text show the same value.
                        rbRatingBar.rating = rateFormat.toFloat()
                        tvRateCount.text = getString(R.string.hospital_review_rate_count, it.rateCount)
                        ivIconGoogle.visibility = android.view.View.GONE
                    } else {
                        val rateFormat = getString(R.string.hospital_review_rate_format, it.googleRate)
                        tvRate.text = rateFormat
                        rbRatingBar.rating = rateFormat.toFloat()
                        tvRateCount.text = getString(R.string.hospital_review_rate_count, it.googleRateCount)
                        ivIconGoogle.visibility = android.view.View.VISIBLE
                    }
                }
            }

            companyViewModel.companyComments.observe(this@CompanyInfoActivity) {
                when (it) {
                    is Result.Success -> {
                        // Only Success changes the list; Failure and Loading leave whatever was
                        // shown before.
                        companyCommentAdapter.submitList(it.data)
                    }
                    is Result.Failure -> {
                    }
                    is Result.Loading -> {
                        // 加载状态处理（暂无需处理）
                    }
                }
            }

            // 监听收藏帖子的操作结果
            postViewModel.favoriteResult.observe(this@CompanyInfoActivity) {
                when (it) {
                    is Result.Success -> {
                        val post = it.data
                        val postId = post.postId
                        // The playlist picker opens only when the post ended up favorited; a
                        // result that is not favorited needs no dialog.
                        if (post.isFavorited) {
                            favoriteListDialog.item = PostPlaylistItem(id = postId)
                            favoriteListDialog.showDialog()
                        }
                    }
                    is Result.Failure -> {
                        showToast(message = it.message)
                        // Refreshing reloads the feed from its source, replacing local changes
                        // such as the one toggleFavorite makes in onPostLiked.
                        postPagingAdapter.refresh()
                    }
                    is Result.Loading -> {
                        // 加载状态处理（暂无需处理）
                    }
                }
            }
        }
    }

    override fun onUploadStatusChanged(status: PostEvent.Outcome) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both requests use companyId, so they carry the intent's id only if initViews has already
        // run at this point.
        companyViewModel.getCompany(companyId)
        companyViewModel.getCompanyComments(companyId)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPostImageBound(view: ImageView, postInfo: PostInfo) {
        // Opens the post author's profile, passing the anonymity flag and the tapped view.
        Navigator.openUserProfile(this, postInfo.author.userId, postInfo.isAnonymous, view)
    }

    override fun onPostTagsChanged(postInfo: PostInfo, medias: List<String>, position: Int) {
        // The tapped entry decides the viewer: image URLs open the gallery at that index, video
        // URLs open the video player, and anything else is ignored.
        val content = medias[position]
        when {
            content.isImageUrl() -> showImageViewer(postInfo, medias, position)
            content.isVideoUrl() -> {
                analytics.track(ClickVideoEvent(postInfo.postId))
                // The format is the last dot-separated part of the last path segment, lowercased,
                // so ".../clips/Intro.MP4" gives "mp4".
                val videoFormat = Uri.parse(content).lastPathSegment?.split(".")?.lastOrNull()?.lowercase() ?: ""
                Navigator.openVideoViewer(this, postInfo.postId, content, videoFormat)
            }
        }
    }

    override fun onPostMediaListChanged(postInfo: PostInfo, arguments: ArrayList<String>) {
        // Always starts the gallery at the first entry.
        showImageViewer(postInfo, arguments, 0)
    }

    override fun onPostEdited(postInfo: PostInfo) {
        // Logs a comment read, marks the post read with "read_comment", then opens its comment
        // screen.
        analytics.track(PostReadEvent(postInfo.postId, PostReadEvent.ReadAction.Comment))
        postViewModel.markRead(postInfo.postId, "read_comment")
        Navigator.openComments(this, postInfo.postId)
    }

    override fun onPostReported(postInfo: PostInfo) {
        // Opens the edit dialog with this post; its dismissCallback refreshes the feed.
        editPostDialog.showWithPost(postInfo)
    }

    override fun onPostCommentsOpened(postInfo: PostInfo) {
        analytics.track(
            PostInteractionEvent(postInfo.postId, PostInteractionEvent.InteractionAction.Like, null)
        )
        // Logs a Like interaction and sends the reaction through PostViewModel.
        postViewModel.react(postInfo)
    }

    override fun onPostDeleted(postInfo: PostInfo) {
        analytics.track(PostReadEvent(postInfo.postId, PostReadEvent.ReadAction.ReadMore))
        // Logs a ReadMore event and marks the post read with the plain "read" tag.
        postViewModel.markRead(postInfo.postId, "read")
    }

    override fun onPostImageSelected(postInfo: PostInfo, uri: Uri) {
        analytics.track(
            PostInteractionEvent(postInfo.postId, PostInteractionEvent.InteractionAction.Share, null)
        )
        // Logs a Share interaction, then opens a preview of the given image URI.
        Navigator.openShareImagePreview(this, uri)
    }

    override fun onPostUserSelected(facilityType: Facility) {
        Navigator.openPostsPaging(this, facilityType, false)
    }

    /**
     * Builds a fresh overlay, gallery and viewer on each call and stores the viewer last.
     */
    private fun showImageViewer(postInfo: PostInfo, imageUrlList: List<String>, startPosition: Int) {
        analytics.track(PostReadEvent(postInfo.postId, PostReadEvent.ReadAction.Picture))
        postOverlayView = PostOverlayView(this, null).also { view ->
            view.setOnClickCloseListener { imageViewer.dismiss() }
        }

        val imageGallery = ImageGallery(imageUrlList) { imageView, url ->
            imageView.loadImage(url)
        }.apply {
            selectedIndex = startPosition
            imageView = postOverlayView
        }
        val viewerDialog = ImageViewerDialog(this, imageGallery)
        val viewer = ImageViewer<String>().apply {
            dialog = viewerDialog
        }
        // With an empty list the dialog is not shown and only a warning is logged, yet imageViewer
        // is still replaced.
        if (imageUrlList.isNotEmpty()) {
            viewerDialog.animateOpen = true
            viewerDialog.dialog.show()
        } else {
            Log.w(getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
        }
        imageViewer = viewer
    }

    override fun onPostBookmarked(postInfo: PostInfo) {
        // An unknown category makes from return null, and the method returns without opening
        // anything.
        val category = PostCategory.from(appConfig, postInfo.category) ?: return
        Navigator.openPostsPaging(this, Category(category.id), false)
    }

    override fun onVoteSelected(postInfo: PostInfo, index: Int, option: Votes.Option) {
        analytics.track(
            PostInteractionEvent(postInfo.postId, PostInteractionEvent.InteractionAction.Vote, option.title)
        )
        // The vote is sent by option id, and the feed row at index is updated right away without
        // waiting for the server.
        postViewModel.vote(option.id)
        postPagingAdapter.voteOption(index, option)
    }

    override fun onPostRemovedAt(position: Int, postInfo: PostInfo) {
        // The post and its position are stored so that a side picked in the dialog votes on the
        // same feed row.
        debateDetailDialog.postInfo = postInfo
        debateDetailDialog.position = position
        debateDetailDialog.showDialog()
    }

    override fun onPostLiked(index: Int, postInfo: PostInfo) {
        analytics.track(
            PostInteractionEvent(postInfo.postId, PostInteractionEvent.InteractionAction.Collect, null)
        )
        // Logs a Collect interaction, sends it, and flips the favorite mark on the row at once;
        // the outcome arrives in the favoriteResult observer.
        postViewModel.collect(postInfo.postId)
        postPagingAdapter.toggleFavorite(index)
    }

    override fun onPostShared(postInfo: PostInfo) {

    }

    override fun onValueChanged(index: Int, value: Long) {
        // 处理点赞状态变化
        companyViewModel.likeRate(value, true)
        // An index outside the current list gives null, so nothing local changes, although the
        // like request has already been sent.
        companyCommentAdapter.currentList.getOrNull(index)?.let {
            it.liked = true
            it.likes += 1
            companyCommentAdapter.notifyItemChanged(index)
        }
    }

    /**
     * getIntent writes the id under "intent_id", the same key initViews reads.
     */
    companion object {
        /**
         * Opens the details of the company with this id, read back in readIntentExtras.
         */
        fun getIntent(context: Context, companyId: String) =
            Intent(context, CompanyInfoActivity::class.java).putExtra("intent_id", companyId)
    }
}
