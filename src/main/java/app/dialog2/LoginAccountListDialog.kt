/*
 * Lists the accounts that have logged in and lets the user switch to one or start a new login.
 * initViewModel creates the adapter, passing this dialog as its UserDetailCallback, and gets an
 * activity-scoped SocialAccountViewModel. updateViews attaches the adapter, observeData subscribes
 * to the list and switch results, and onViewReady requests the accounts. When a listed account
 * differs from the current one, onUserDetailLoaded records its login time. A successful switch
 * restarts the app on a cleared task through the internal landing deeplink.
 */
package app.dialog2

import android.content.Intent
import androidx.core.net.toUri
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.social.databinding.DialogLoginAccountListBinding
import app.adapter.AccountListAdapter
import app.base.BaseDialogScreen
import app.extension.getAppConfig
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.social.account.SocialAccountViewModel
import app.social.account.getAllLoginAccounts
import app.social.account.updateRealmUserInfoLoginAt
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.inject
import repository.Result
import social.callback.UserDetailCallback
import app.user.UserInfoViewModel

class LoginAccountListDialog : BaseDialogScreen<DialogLoginAccountListBinding>(), UserDetailCallback {

    private lateinit var loginAccountListAdapter: AccountListAdapter

    /**
     * Back does not close this dialog, so it closes only by an explicit switch or login.
     */
    override fun isCancelableOnBack(): Boolean {
        return false
    }

    /**
     * Used only to read the current user's id when comparing it with a selected account.
     */
    private val accountViewModelHolder by inject<UserInfoViewModel>()

    override fun onPrepare() {

    }

    override fun bindListeners() {
        binding.tvBtnLoginNewAccount.setOnClick {
            Navigator.openLogin(
                context = baseActivity!!, forcedLogin = true
            )
        }
    }

    override fun updateViews() {
        binding.rvAccounts.adapter = loginAccountListAdapter
        binding.rvAccounts.useGridLayoutManager(1)
    }

    private lateinit var accountViewModel: SocialAccountViewModel

    override fun initViewModel() {
        // Both lateinit fields are assigned here, and updateViews and observeData read them, so
        // calling either before this throws.
        loginAccountListAdapter = AccountListAdapter(this)
        accountViewModel = baseActivity!!.getViewModel()
    }

    override fun observeData() {
        // The activity is the lifecycle owner, so these observers live as long as the activity,
        // not this dialog.
        accountViewModel.allLoginAccountsResult.observe(baseActivity!!) {
            // Loading results are skipped, so no progress state is shown.
            if (it is Result.Loading) return@observe
            if (it is Result.Success) {
                loginAccountListAdapter.submitList(it.data)
            } else if (it is Result.Failure) {
                baseActivity!!.showToast(message = it.message)
            }
        }
        accountViewModel.switchAccountResult.observe(baseActivity!!) {
            if (it is Result.Loading) return@observe
            if (it is Result.Success) {
                val appConfig = baseActivity!!.getAppConfig()
                // Restart the app from the internal landing deeplink
                val deeplink = buildString {
                    append(appConfig.scheme).append("://landing_internal")
                }
                Intent(Intent.ACTION_VIEW).apply {
                    // CLEAR_TASK together with NEW_TASK removes the existing activities, so the
                    // landing screen starts the app fresh under the switched account.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = deeplink.toUri()
                }.also {
                    baseActivity!!.startActivity(it)
                }
            } else if (it is Result.Failure) {
                baseActivity!!.showToast(message = it.message)
            }
        }
    }

    override fun onViewReady() {
        accountViewModel.getAllLoginAccounts()
    }

    override fun onUserDetailLoaded(userInfo: RealmUserDetailInfo) {
        // Acts only for a non-empty id that differs from the current user's id; a null current
        // user counts as different.
        if (userInfo.userId != accountViewModelHolder.userDetailInfo?.userId
            && userInfo.userId.isNotEmpty()
        ) {
            baseActivity?.showToast(message = "切換帳號 ${userInfo.userName}")
            accountViewModel.updateRealmUserInfoLoginAt(
                userId = userInfo.userId,
                loginAt = System.currentTimeMillis() / 1000
            )
        }
    }

    override fun onDismiss() {

    }
}
