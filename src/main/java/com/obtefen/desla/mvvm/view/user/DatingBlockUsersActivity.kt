/*
 * Shows the user's blocked users in a single-column list and lets them unblock one after a
 * confirmation dialog. A row click stores the user's id in selectedUserId and fills in and shows
 * the dialog. Confirming asks the view model to unblock that id. A successful result clears the id
 * and reloads the list. The list is rebuilt from the view model's recommendedUsers results, and
 * the first load starts in onCreate.
 */
package com.obtefen.desla.mvvm.view.user

import app.extension.setClickThrottled
import android.os.Bundle
import app.dating.BlockedUserAdapter
import app.base3.BaseDeslaActivity
import com.obtefen.desla.databinding.ActivityDatingBlockedUsersBinding
import com.obtefen.gale.R
import app.dating2.CommonDialogFragment
import app.extension.makeEdgeToEdge
import app.extension.showToast
import app.extension.useGridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import app.dating.viewmodel.DatingViewModel

class DatingBlockUsersActivity : BaseDeslaActivity<ActivityDatingBlockedUsersBinding>() {

    /**
     * Set in prepareData, which must run before setupToolbar and bindViewModel or these lateinit
     * reads throw.
     */
    private lateinit var blockedUsersAdapter: BlockedUserAdapter
    private lateinit var confirmUnblockUserDialog: CommonDialogFragment
    private val viewModel by viewModel<DatingViewModel>()
    /**
     * Carries the chosen id from the row click to the dialog's positive action; it is reset to ""
     * on cancel and after a successful unblock.
     */
    private var selectedUserId: String = ""

    override fun prepareData() {
        blockedUsersAdapter = BlockedUserAdapter()
        confirmUnblockUserDialog = CommonDialogFragment().also { it.show(supportFragmentManager) }
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
        blockedUsersAdapter.clickListener = {
            selectedUserId = it.userId
            CommonDialogFragment.setTexts(
                confirmUnblockUserDialog,
                title = getString(R.string.blocked_users_unblock_title),
                content = getString(R.string.blocked_users_unblock_content, it.name),
                positiveText = getString(R.string.common_unblock),
                negativeText = getString(R.string.common_cancel)
            )
            confirmUnblockUserDialog.showDialog()
        }
        // Uses the id stored by the row click, so this only acts correctly after a row was tapped.
        confirmUnblockUserDialog.onPositive = {
            viewModel.blockUser(selectedUserId, shouldBlock = false)
        }
        confirmUnblockUserDialog.onNegative = {
            selectedUserId = ""
        }
    }

    override fun initViews() {
        makeEdgeToEdge()
    }

    override fun bindViewModel() {
        binding.ivBack.setImage(R.drawable.icon_dating_back)
        binding.rvBlockedUsers.apply {
            useGridLayoutManager(1)
            adapter = blockedUsersAdapter
        }
    }

    override fun onAfterLayout() {
        // Loading is ignored; Success replaces the adapter's whole list with the new data.
        viewModel.recommendedUsers.observe(this) {
            when (it) {
                is Result.Failure -> showToast(it.message)
                is Result.Loading -> Unit
                is Result.Success -> blockedUsersAdapter.submitList(it.data)
            }
        }
        viewModel.blockUserResult.observe(this) {
            when (it) {
                is Result.Failure -> showToast(it.message)
                is Result.Loading -> Unit
                is Result.Success -> {
                    selectedUserId = ""
                    // Re-fetches the list so the adapter reflects the unblock.
                    viewModel.loadBlockUsers()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the first fetch starts once the base activity has set
        // itself up.
        viewModel.loadBlockUsers()
    }
}
