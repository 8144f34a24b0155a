/*
 * Shows a paged list of hot company comments. A like reported by the adapter is sent through the
 * view model and mirrored on the loaded item. The adapter is built in initViews, attached in
 * initListeners and fed in initObservers, so initViews must come first.
 */
package app.company.rate

import androidx.lifecycle.lifecycleScope
import app.comment.ui.CommentListAdapter
import app.extension.setSpacing
import app.extension.useGridLayoutManager
import app.viewmodel2.ReviewViewModel
import app.ui.ViewBindingFragment as BaseFragment
import com.obtefen.gale.databinding.FragmentHotCompanyCommentsBinding
import listeners.IntLongListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotCompanyCommentsFragment : BaseFragment<FragmentHotCompanyCommentsBinding>(),
    IntLongListener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Fragment-scoped, unlike the activity-scoped instance in CompanyListFragment2.
     */
    private val viewModel by viewModel<ReviewViewModel>()
    private lateinit var companyCommentPagingAdapter: CommentListAdapter


    override fun registerCallbacks() {

    }

    override fun initListeners() {

        binding.run {
            rvCompanyComments.run {
                useGridLayoutManager(1)
                setSpacing(

                    spacingTop = 15,
                    spacingRight = 15
                )
                adapter = companyCommentPagingAdapter
            }
        }

    }

    override fun initViews() {
        companyCommentPagingAdapter = CommentListAdapter(this@HotCompanyCommentsFragment)
    }

    override fun initObservers() {
        // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
        lifecycleScope.launchWhenStarted {
            viewModel.repo.getHotCompanyComments().collect { pagingData ->
                companyCommentPagingAdapter.submitData(pagingData)
            }
        }
    }

    override fun initArguments() {

    }

    override fun onValueChanged(position: Int, value: Long) {
        viewModel.likeRate(value, true)

        // peek reads an already loaded item without triggering a page load and gives null for an
        // unloaded slot, in which case only the remote like is sent.
        val comment = companyCommentPagingAdapter.peek(position)
        comment?.let {
            it.liked = true
            // A local update lets the row redraw at once, for example 4 likes become 5 without
            // reloading the page.
            it.likes += 1
            companyCommentPagingAdapter.notifyItemChanged(position)
        }
    }
}
