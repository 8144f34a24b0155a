/*
 * Shows the users who liked the current user in a two-column grid inside a dialog, fetched through
 * an activity-scoped DatingViewModel. The list is requested again on setup, on pull-to-refresh, on
 * dismissal of the card dialog, and when a send-message request succeeds or fails. The adapter and
 * card dialog are created in initArguments, so it must run before initViews and initListeners read
 * them. Tapping a user opens the card dialog when logged in and AppLauncher.openPro otherwise.
 */
package dating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaDialog as BaseBindingDialog
import app.dating.DatingUserListener
import app.dating.UserListAdapter
import app.dating.ui.DatingTab
import app.dating.viewmodel.DatingChatViewModel
import app.dating.viewmodel.DatingViewModel
import app.dating2.DatingCardFragment
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.useGridLayoutManager
import com.obtefen.desla.databinding.FragmentDatingUsersBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import launcher.AppLauncher
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result

class DatingUsersFragment : BaseBindingDialog<FragmentDatingUsersBinding>(), DatingUserListener {

    // Both view models are scoped to the host activity
    private val listViewModel: DatingViewModel by activityViewModel()
    private val likesViewModel: DatingChatViewModel by activityViewModel()
    /**
     * Lateinit: reading this or datingUserCardDialog before initArguments throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myDatingUserAdapter: UserListAdapter
    lateinit var datingUserCardDialog: DatingCardFragment

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.setupView(inflater, container, savedInstanceState)
        // Only starts the request; the list is filled later by the likedMeUsers observer.
        reloadUsers()
    }

    override fun initListeners() {
        // Each dismissal of the card dialog fetches the liked-me list again.
        datingUserCardDialog.dismissCallback = {
            reloadUsers()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadUsers()
        }
    }

    override fun initViews() {
        binding.rvDatingUsers.apply {
            useGridLayoutManager(2)
            // Spacing is 10 dp converted to pixels; the !! throws if no base activity is attached.
            addSpacingDecoration(getBaseActivity()!!.dpToPx(10), true)
            adapter = this@DatingUsersFragment.myDatingUserAdapter
        }
    }

    override fun initArguments() {
        myDatingUserAdapter = UserListAdapter(this, DatingTab.UserListType.Liked)
        datingUserCardDialog = DatingCardFragment().also {
            // The card dialog is shown through this fragment's child fragment manager, so it
            // belongs to this fragment.
            it.setFragmentManager(childFragmentManager)
        }
    }

    override fun initObservers() {
        listViewModel.likedMeUsers.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // The refresh spinner is stopped only on success; Loading and Failure leave it
                    // as it is.
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Keep only users who liked me
                    val filteredUsers = result.data.filter { it.likedMe }
                    myDatingUserAdapter.submitList(filteredUsers)
                }

                is Result.Loading -> {
                }

                is Result.Failure -> {
                }
            }
        }

        // Success and Failure both trigger a reload, while Loading is ignored.
        likesViewModel.sendUserMessageResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    reloadUsers()
                }

                is Result.Loading -> {
                }

                is Result.Failure -> {
                    reloadUsers()
                }
            }
        }
    }

    fun reloadUsers() {
        listViewModel.getMyLikedMeUsers()
    }

    override fun onDatingUsersSettled() {
    }

    override fun onDatingUserClick(datingUser: DatingUser) {
        if (deslaManager.isLoggedIn) {
            // The tapped user is wrapped in a one-item list for the card dialog.
            datingUserCardDialog.setUsers(listOf(datingUser), true)
        } else AppLauncher.openPro(getBaseActivity()!!)
    }
}
