/*
 * Shows users who liked the current user, keeps only the recommended ones and lays them out in a
 * two-column grid; tapping one opens a card dialog, or the pro screen when nobody is logged in.
 * Data flows one way: refreshUsers asks DatingViewModel for the list, and the likedMeUsers
 * observer filters it and hands it to UserListAdapter. A reload is triggered on setup, by
 * swipe-to-refresh, when the card dialog is dismissed and when a send-message result arrives.
 * initListeners and initViews read userAdapter and cardDialog, which only initArguments assigns,
 * so initArguments must run before them.
 */
package dating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaDialog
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result

class DatingUsersFragment2 : BaseDeslaDialog<FragmentDatingUsersBinding>(), DatingUserListener {
    /*************************** FIELDS ****************************************************************************************************/

    private val userViewModel: DatingViewModel by viewModel()
    /**
     * Activity-scoped, so this instance is shared with other screens of the same activity; only
     * its sendUserMessageResult is used here.
     */
    private val recommendViewModel: DatingChatViewModel by activityViewModel()

    /**
     * Assigned in initArguments; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var userAdapter: UserListAdapter

    /**
     * One dialog instance is reused for every click; only its user list changes.
     */
    private lateinit var cardDialog: DatingCardFragment

    /*************************** LIFECYCLE *************************************************************************************************/

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.setupView(inflater, container, savedInstanceState)

        // Loads the first page of data as soon as the view is set up.
        refreshUsers()
    }

    /*************************** USER ACTION ***********************************************************************************************/

    internal fun refreshUsers() {
        // The call itself returns nothing here; its outcome arrives through the likedMeUsers
        // observer registered in initObservers.
        userViewModel.getMyLikedMeUsers()
    }

    /*************************** SETUP UI **************************************************************************************************/

    override fun initListeners() {
        // Reloads after the card closes, so anything changed while it was open shows up in the
        // grid.
        cardDialog.dismissCallback = {
            refreshUsers()
        }

        // A refresh is expected to end in the Success branch below, where the spinner is turned
        // off.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshUsers()
        }
    }

    override fun initViews() {
        // Two columns, with 10dp converted to pixels and applied around the outer edges as well;
        // the !! throws if the fragment has no base activity.
        binding.rvDatingUsers.apply { useGridLayoutManager(2) }.addSpacingDecoration(getBaseActivity()!!.dpToPx(10), includeEdge = true)
        binding.rvDatingUsers.adapter = userAdapter
    }

    /*************************** UI INITIALIZATION *****************************************************************************************/


    override fun initArguments() {
        userAdapter = UserListAdapter(this, DatingTab.UserListType.Recommend)
        // The card dialog is kept as this tab's child; each click swaps its users and shows it.
        cardDialog = DatingCardFragment().apply {
            show(this@DatingUsersFragment2.childFragmentManager)
        }

    }

    /*************************** VIEW MODEL OBSERVATIONS ***********************************************************************************/

    override fun initObservers() {
        userViewModel.likedMeUsers.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    // The spinner is cleared only on success.
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Keeps users whose recommend flag is true, e.g. 5 liked-me users with 2
                    // recommended give a grid of 2; an empty result shows an empty grid.
                    val recommendUserList = result.data.filter { datingUser -> datingUser.recommend }
                    userAdapter.submitList(recommendUserList)
                }
                is Result.Failure -> {

                }
            }
        }

        // Sending a message reloads the list whether it succeeded or failed.
        recommendViewModel.sendUserMessageResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {
                    refreshUsers()
                }
                is Result.Failure -> {
                    refreshUsers()
                }
            }
        }
    }

    /*************************** LISTENER **************************************************************************************************/

    override fun onDatingUsersSettled() {
    }

    override fun onDatingUserClick(datingUser: DatingUser) {
        // Only logged-in users can open the card.
        if (deslaManager.isLoggedIn) {
            cardDialog.setUsers(listOf(datingUser), true)
        } else {
            // Logged-out users are sent to the pro screen instead of the card.
            AppLauncher.openPro(getBaseActivity()!!)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
