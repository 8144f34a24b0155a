/*
 * Builds a news tab with three lists: tags taken from remote config, suggested news and latest
 * news, the last two loaded through NewsViewModel. initArguments creates the three adapters,
 * initViews attaches them to their RecyclerViews, and initData and initObservers fill them.
 * initArguments must therefore run before initViews and initData, because those read the lateinit
 * adapters. Tag clicks open a posts page filtered by that tag, and post clicks open the post's
 * comments, both through Navigator with the hosting activity.
 */
package app.main.lambdas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.adapter.PostAdapter
import app.adapter.TagAdapter
import social.callback.PostClickCallback
import social.callback.TagCallback
import com.alsaria.social.mvvm.model.data.news.TagData
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.obtefen.gale.databinding.FragmentNewsTabBinding
import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.extension.useHorizontalLayoutManager
import app.search.filter.FilterTag
import app.search.filter.NewsLatestType
import app.search.filter.NewsSuggestionType
import app.ui.ViewBindingFragment as BaseFragment
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import repository.Result
import newsfeed.NewsViewModel
import app.extension.throttleClick

class NewsTabFragment : BaseFragment<FragmentNewsTabBinding>(), TagCallback,
    PostClickCallback {

    /**
     * Resolved through Koin and scoped to this fragment.
     */
    private val newsViewModel by viewModel<NewsViewModel>()
    private val remoteConfigFetcher: RemoteConfigFetcher by inject()

    /**
     * Reading any of these three adapters before initArguments assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tagsAdapter: TagAdapter
    private lateinit var suggestedNewsAdapter: PostAdapter
    private lateinit var latestNewsAdapter: PostAdapter

    override fun setupView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.setupView(inflater, container, savedInstanceState)
        // Both fetches start on every setupView call. Their results reach the screen only through
        // the LiveData observers registered in initObservers.
        newsViewModel.fetchSuggestedNews(3)
        newsViewModel.fetchLatestNews(10)
    }

    override fun initData() {
        remoteConfigFetcher.newsEntries.let {
            binding.run {
                // An empty remote list hides the tag row, but it is still submitted, so the
                // adapter is cleared.
                rvTags.isVisible = it.isNotEmpty()
                tagsAdapter.submitList(it)

                tvMoreSuggestedNews.throttleClick {
                    // baseActivity!! throws if the fragment is not attached when the click fires.
                    Navigator.openPostsPaging(baseActivity!!, NewsSuggestionType)
                }

                tvMoreLatestNews.throttleClick {
                    Navigator.openPostsPaging(baseActivity!!, NewsLatestType)
                }
            }
        }
    }

    /**
     * A tag with a null value yields Unit and opens nothing.
     */
    override fun onTagClicked(tagData: TagData): Unit = tagData.tag?.let { tag ->
        Navigator.openPostsPaging(baseActivity!!, FilterTag(tag), true)
    } ?: Unit

    fun onActionClicked() {

    }

    override fun onPostClicked(postInfo: PostInfo) {
        Navigator.openComments(baseActivity!!, postInfo.postId)
    }

    override fun initViews() {
        binding.rvTags.useHorizontalLayoutManager()
        binding.rvTags.adapter = tagsAdapter
        // dpToPx converts 15 dp to pixels for the current screen before it is applied as item
        // spacing.
        binding.rvTags.addSpacingDecoration(baseActivity!!.dpToPx(15), includeEdge = true)

        // A grid with a span count of 1 lays the posts out as a single vertical column.
        binding.rvNewsSuggestion.useGridLayoutManager(1)
        binding.rvNewsSuggestion.adapter = suggestedNewsAdapter
        binding.rvNewsSuggestion.addSpacingDecoration(baseActivity!!.dpToPx(10), includeEdge = true)

        binding.rvNewsLatest.useGridLayoutManager(1)
        binding.rvNewsLatest.adapter = latestNewsAdapter
        binding.rvNewsLatest.addSpacingDecoration(baseActivity!!.dpToPx(10), includeEdge = true)
    }

    override fun initArguments() {
        // The fragment is the callback for every adapter, so clicks in both post lists go to the
        // same onPostClicked.
        tagsAdapter = TagAdapter(this)
        suggestedNewsAdapter = PostAdapter(this)
        latestNewsAdapter = PostAdapter(this)
    }

    override fun initObservers() {
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        // On Failure, both the progress bar and the list are hidden, while the adapter keeps any
        // earlier list.
        newsViewModel.suggestedNews.observe(this.viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    binding.pgNewsSuggestion.isVisible = true
                    binding.rvNewsSuggestion.isVisible = false
                }
                is Result.Success -> {
                    binding.pgNewsSuggestion.isVisible = false
                    binding.rvNewsSuggestion.isVisible = true
                    suggestedNewsAdapter.submitList(it.data)
                }
                is Result.Failure -> {
                    binding.pgNewsSuggestion.isVisible = false
                    binding.rvNewsSuggestion.isVisible = false
                    baseActivity!!.showToast(message = it.message)
                }
            }
        }

        // Mirrors the suggested-news observer for the latest-news views and adapter.
        newsViewModel.latestNews.observe(this.viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    binding.pgNewsLatest.isVisible = true
                    binding.rvNewsLatest.isVisible = false
                }
                is Result.Success -> {
                    binding.pgNewsLatest.isVisible = false
                    binding.rvNewsLatest.isVisible = true
                    latestNewsAdapter.submitList(it.data)
                }
                is Result.Failure -> {
                    binding.pgNewsLatest.isVisible = false
                    binding.rvNewsLatest.isVisible = false
                    baseActivity!!.showToast(message = it.message)
                }
            }
        }
    }
}
