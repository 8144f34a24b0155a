/*
 * Configures BasePostsFragment for a paged post list and reads the filter type, a paging flag and
 * an unsent-post-block flag from the arguments. It hands the base class its refresh, loading,
 * empty and list views and places caller-supplied header views above the list. When a filter type
 * is set, posts from the view model go to the shared adapter, and each emission ends the refresh
 * spinner.
 */
package app.post.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.search.filter.FilterType
import com.alsaria.social.databinding.FragmentPostsBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * A fragment representing a list of posts.
 */
class PostsFragment : BasePostsFragment<FragmentPostsBinding>() {

    private var hasPaging: Boolean = true
    /**
     * Public so that a caller can fill it before the view is created; initViews attaches whatever
     * it holds at that point.
     */
    val headerViews = arrayListOf<View>()

    private var hasUnsentPostBlock: Boolean = true

    override fun initViews() {
        super.initViews()
        // A view can have only one parent, so each one is removed from any earlier parent first;
        // otherwise addView would throw when the view is built again.
        headerViews.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            binding.llHeader.addView(
                it,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        requestManager.showLoading(binding.ivLoading)
    }

    override fun initObservers() {
        super.initObservers()
        facilityType?.let { filter ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                postViewModel.getPosts(filter, hasPaging)
                    .collect(PostsRefreshObserver())
            }
        }
    }

    override fun initArguments() {
        facilityType = arguments?.let {
            BundleCompat.getParcelable(it, "intent_post_type", FilterType::class.java)
        }
        // Each flag defaults to true when its key, or the whole arguments bundle, is missing.
        hasPaging = arguments?.getBoolean("intent_has_paging", true) ?: true

        hasUnsentPostBlock = arguments?.getBoolean(
            "intent_has_unsent_post_block", true) ?: true
    }

    override val swipeRefresh: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    override val loadingLayout: LinearLayout get() = binding.llLoading

    override val emptyStateLayout: LinearLayout get() = binding.llEmpty

    override val postRecyclerView: RecyclerView get() = binding.rvPosts

    /**
     * Gives the base class the "intent_has_unsent_post_block" argument.
     */
    override val isKeepPosting: Boolean get() = hasUnsentPostBlock

    private inner class PostsRefreshObserver : FlowCollector<PagingData<PostInfo>> {
        override suspend fun emit(value: PagingData<PostInfo>) {
            onLoadStateChanged(value)
        }

        private suspend fun onLoadStateChanged(pagingData: PagingData<PostInfo>) {
            postPagingAdapter.submitData(pagingData)
            swipeRefresh.isRefreshing = false
        }
    }

    companion object {
        const val ZERO = 0
    }
}
