/*
 * Lists the users the current user has blocked and lets them unblock one through a confirmation
 * dialog. The list is requested in onCreate and shown by the blockUsers observer, which swaps in
 * an empty-state view when the list is empty. Tapping a user records their id and shows the
 * dialog, and confirming sends an unblock request. A successful blockResult clears the id and
 * fetches the list again so the user drops out. Failures of either request are shown as a toast.
 */
package com.alsaria.social.mvvm.view.chat

import android.os.Bundle
import androidx.core.view.isVisible
import app.adapter.BlockedUserAdapter
import app.dialog2.SocialCommonDialog
import app.extension.setClickThrottled
import app.extension.showToast
import app.extension.useGridLayoutManager
import vo.KoinServiceActivity
import chat.viewmodel.SocialChatViewModel
import com.alsaria.social.databinding.ActivitySocialBlockedUsersBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result

class SocialBlockedUsersActivity : KoinServiceActivity<ActivitySocialBlockedUsersBinding>() {

    companion object {
        private const val EMPTY_VALUE = ""
    }

    private val viewModel by viewModel<SocialChatViewModel>()
    private val blockedUsersAdapter = BlockedUserAdapter()
    /**
     * Created in onPostBind and used in setupToolbar, so onPostBind has to run first or the
     * lateinit access throws.
     */
    private lateinit var confirmUnblockUserDialog: SocialCommonDialog
    /**
     * Id of the user awaiting unblock confirmation, cleared after a successful unblock. Not cleared
     * on dismiss: the dialog is dismissed before its positive callback runs, which reads this id.
     */
    private var selectedUserId: String = EMPTY_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This only starts the load, and the list appears once the blockUsers observer gets a
        // Success.
        viewModel.launchGetBlockUsers()
    }

    override fun onPostBind() {
        confirmUnblockUserDialog = SocialCommonDialog().apply { setFragmentManager(supportFragmentManager) }
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
        // One dialog instance is reused, and each tap rewrites its texts for the tapped user
        // before showing it.
        blockedUsersAdapter.onUserClick = { userInfo ->
            selectedUserId = userInfo.userId
            confirmUnblockUserDialog.setupFromStrings(
                title = getString(R.string.blocked_users_unblock_title),
                content = getString(
                    R.string.blocked_users_unblock_content,
                    userInfo.userName
                ),
                positive = getString(R.string.common_unblock),
                negative = getString(R.string.common_cancel)
            )
            confirmUnblockUserDialog.showDialog()
        }
        // block = false makes this request an unblock of the selected user.
        confirmUnblockUserDialog.onPositive = {
            viewModel.blockUser(
                userId = selectedUserId,
                block = false
            )
        }
    }

    override fun initViews() {
        binding.apply {
            ivBack.setImage(R.drawable.icon_back)
            rvBlockedUsers.apply {
                useGridLayoutManager(1)
                adapter = blockedUsersAdapter
            }
        }
    }

    override fun bindViewModel() {
        viewModel.blockUsers.observe(this) { result ->
            when (result) {
                is Result.Loading -> Unit

                is Result.Success -> {
                    val blockedUsers = result.data
                    // Exactly one of the list and the empty-state view is visible after each
                    // successful load.
                    binding.rvBlockedUsers.isVisible = blockedUsers.isNotEmpty()
                    binding.llEmpty.isVisible = blockedUsers.isEmpty()
                    blockedUsersAdapter.submitList(blockedUsers)
                }

                is Result.Failure -> {
                    // The shown list is left as it was, and no retry is made.
                    showToast(message = result.message)
                }
            }
        }
        viewModel.blockResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> Unit

                is Result.Success -> {
                    selectedUserId = EMPTY_VALUE
                    // Fetches the list again rather than removing the row locally, so what is
                    // shown always comes from a fresh load.
                    viewModel.launchGetBlockUsers()
                }

                is Result.Failure -> {
                    showToast(message = result.message)
                }
            }
        }
    }
}
