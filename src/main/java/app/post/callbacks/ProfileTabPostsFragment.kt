/*
 * Shows a paged list of posts inside a profile tab, picking the source from the IntentType read
 * out of the fragment arguments. The flow is chosen from whatever intentType holds when
 * initObservers runs, so initArguments must already have set it. With no type, nothing is
 * collected and the list stays unfilled. Each paging emission is handed to the adapter and stops
 * the refresh spinner.
 */
package app.post.callbacks

import android.os.Parcelable
import androidx.core.os.BundleCompat
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsaria.social.databinding.FragmentProfileTabPostsBinding
import kotlinx.parcelize.Parcelize

class ProfileTabPostsFragment : BasePostsFragment<FragmentProfileTabPostsBinding>() {
    var intentType: IntentType? = null

    override fun initObservers() {
        super.initObservers()

        // UserPosts needs an explicit cast to read userId, because Kotlin does not smart-cast a
        // mutable var property.
        val flow = when (intentType) {
            IntentType.MyPosts -> postViewModel.getMyPosts()
            IntentType.FavoritePosts -> postViewModel.getMyFavoritePosts()
            is IntentType.UserPosts -> postViewModel.getUserPosts((intentType as IntentType.UserPosts).userId)
            else -> null
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed even if
        // the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            flow?.collect { pagingData ->
                postPagingAdapter.submitData(pagingData)

                // Cleared on every emission, so a pull-to-refresh ends once the first new page
                // data arrives.
                swipeRefresh.isRefreshing = false
            }
        }
    }

    override fun initViews() {
        super.initViews()

        requestManager.showLoading(binding.ivLoading)
    }

    override val loadingLayout: LinearLayout get() = binding.llLoading
    override val postRecyclerView: RecyclerView get() = binding.rvPosts
    override val swipeRefresh: SwipeRefreshLayout get() = binding.swipeRefreshLayout
    override val emptyStateLayout: LinearLayout get() = binding.llEmpty

    override fun initArguments() {
        // A missing bundle or missing "intent_type" key leaves intentType null.
        intentType = arguments?.let { BundleCompat.getParcelable(it, "intent_type", IntentType::class.java) }
    }

    /**
     * Parcelable so a variant, including a user id, can be stored in the fragment's argument
     * Bundle.
     */
    sealed class IntentType : Parcelable {
        @Parcelize object MyPosts : IntentType()

        @Parcelize object FavoritePosts : IntentType()

        @Parcelize data class UserPosts(val userId: String) : IntentType()
    }
}
