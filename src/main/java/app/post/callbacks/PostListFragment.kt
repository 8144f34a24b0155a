/*
 * Shows a paged list of posts of one filter type in a single-column grid, with the type and a
 * paging flag taken from the arguments. initObservers passes both to the view model, and each
 * PagingData it emits goes to the adapter through PostsRefreshCollector. A second collector
 * watches only the adapter's refresh load state and switches between the list, empty and loading
 * layouts, adding a toast on failure. Tapping a post opens its comments.
 */
package app.post.callbacks

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import vo.KoinServiceDialog
import app.chat2.PostListAdapter
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.search.filter.FilterType
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.databinding.FragmentPostsBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import social.callback.PostClickCallback

/**
 * A fragment representing a list of posts.
 */
class PostListFragment :
    KoinServiceDialog<FragmentPostsBinding>(),
    PostClickCallback {

    /**
     * Created in initViews; the refresh lambda and both collectors dereference it, so any of them
     * running first would throw UninitializedPropertyAccessException.
     */
    private lateinit var postListItemPagingAdapter: PostListAdapter
    private val viewModel by viewModel<PostViewModel>()

    /**
     * Stays null when the arguments carry no type, and then initObservers starts no request at
     * all.
     */
    private var postType: FilterType? = null
    /**
     * Defaults to true when there are no arguments or no "intent_has_paging" key; it is passed
     * unchanged to getPosts.
     */
    private var hasPaging: Boolean = true
    private val headerViews = arrayListOf<View>()

    override fun initListeners() {
        // A pull reloads the list, as the home feed's does; the next page load ends the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener { postListItemPagingAdapter.refresh() }
    }

    override fun initViews() {
        postListItemPagingAdapter = PostListAdapter(this)
        binding.llRoot.backgroundTintList = ColorStateList.valueOf(
            baseActivity!!.getColor(android.R.color.white)
        )
        headerViews.forEach {
            binding.llHeader.addView(
                it,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        requestManager.showLoading(binding.ivLoading)
        binding.rvPosts.run {
            // One column, so the grid lays the posts out as a plain vertical list.
            useGridLayoutManager(1)
            setSpacing(10, 10, 15, 0, 15, 0, 15, 0)
            adapter = postListItemPagingAdapter
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed instead of
        // touching a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Filtering on refresh alone ignores append and prepend changes, so the layouts switch
            // only when the first load or a reload starts, ends or fails.
            postListItemPagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect(LoadStateCollector(binding))
        }
    }

    override fun initObservers() {
        // Reads the type set by initArguments, so that must have run first.
        postType?.let { type ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getPosts(type, hasPaging)
                    .collect(PostsRefreshCollector())
            }
        }
    }

    override fun initArguments() {
        postType = arguments?.let {
            BundleCompat.getParcelable(it, "intent_post_type", FilterType::class.java) }
        hasPaging = arguments?.getBoolean("intent_has_paging", true) ?: true
    }

    /**
     * The fragment must be attached here, since baseActivity!! throws when it is null.
     */
    override fun onPostClicked(postInfo: PostInfo) {
        Navigator.openComments(baseActivity!!, postInfo.postId)
    }

    /**
     * Submits each paging snapshot to the adapter and stops the refresh indicator.
     */
    private inner class PostsRefreshCollector : FlowCollector<PagingData<PostInfo>> {
        override suspend fun emit(value: PagingData<PostInfo>) {
            onLoadStateChanged(value)
        }

        private suspend fun onLoadStateChanged(pagingData: PagingData<PostInfo>) {
            postListItemPagingAdapter.submitData(pagingData)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Updates the list, empty and loading views from the adapter's refresh
     * load state.
     */
    private inner class LoadStateCollector(
        private val binding: FragmentPostsBinding
    ) : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            when (val state = value.refresh) {
                is LoadState.NotLoading -> {
                    // For example, an itemCount of 0 shows llEmpty and hides rvPosts, while an
                    // itemCount of 3 does the reverse.
                    val isEmpty: Boolean = postListItemPagingAdapter.itemCount < 1
                    with (binding) {
                        rvPosts.isVisible = isEmpty.not()
                        llEmpty.isVisible = isEmpty
                        llLoading.isVisible = false
                    }
                }

                is LoadState.Error -> {
                    // Items already loaded stay visible after a failed reload; only an empty
                    // adapter falls back to the empty layout.
                    val isEmpty: Boolean = postListItemPagingAdapter.itemCount < 1
                    binding.rvPosts.isVisible = isEmpty.not()
                    binding.llEmpty.isVisible = isEmpty
                    binding.llLoading.isVisible = false
                    // Skips the toast once the fragment is detached.
                    if (isAdded) {
                        baseActivity?.let { showToast(it, state.error.message) }
                    }
                }

                // Hides both the list and the empty layout so that only the spinner shows while
                // loading.
                LoadState.Loading -> {
                    binding.rvPosts.isVisible = false
                    binding.llEmpty.isVisible = false
                    binding.llLoading.isVisible = true
                }
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
