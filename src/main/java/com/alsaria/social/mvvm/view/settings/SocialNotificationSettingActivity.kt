/*
 * Lets the user choose between the All and Part notification scopes and marks the current choice.
 * A tap on either row asks SocialAccountViewModel to update the account, and linkResult then
 * drives the LoadingDialog. Only a Success redraws the check marks, and it takes them from
 * userRepository's stored detail info rather than from the tapped row. A Failure hides the dialog
 * and shows its message, leaving the marks as they were.
 */
package com.alsaria.social.mvvm.view.settings

import app.social.account.SocialAccountViewModel
import vo.KoinServiceActivity
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.alsaria.social.databinding.ActivitySocialNotificationSettingBinding
import app.extension.showToast
import app.loading.LoadingDialog
import app.notification3.NotificationScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import app.extension.setClickThrottled

class SocialNotificationSettingActivity : KoinServiceActivity<ActivitySocialNotificationSettingBinding>() {

    private val viewModel: SocialAccountViewModel by viewModel()

    /**
     * Created in onPostBind; the linkResult observer calls it, so a result arriving before
     * onPostBind ran would hit an uninitialised lateinit.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onPostBind() {
        loadingDialog = LoadingDialog().also {
            it.setFragmentManager(supportFragmentManager)
        }
    }

    override fun setupToolbar() {
        with(binding) {
            ivBack.setClickThrottled { handleBack() }

            llAllNotifications.setClickThrottled {
                viewModel.updateAccount(notifType = NotificationScope.All)
            }

            llPartNotifications.setClickThrottled {
                viewModel.updateAccount(notifType = NotificationScope.Part)
            }
        }
    }

    override fun bindViewModel() {
    }

    override fun onAfterLayout() {
        viewModel.linkResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> loadingDialog.showDialog()
                is Result.Success -> {
                    loadingDialog.dismissDialog()
                    updateCheckState()
                }

                is Result.Failure -> {
                    loadingDialog.dismissDialog()
                    showToast(message = result.message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the stored scope when the screen opens, before any update result exists.
        updateCheckState()
    }


    /**
     * Derives both rows from one scope value, so at most one row is checked and bold; if the
     * stored notifType maps to neither All nor Part, both checks are hidden and both labels stay
     * normal.
     */
    fun updateCheckState() {
        with(binding) {
            val userDetailInfo = userRepository.getUserDetailInfo()
            val currentType = NotificationScope.from(userDetailInfo?.notifType)
            val isAll = currentType == NotificationScope.All
            val isPart = currentType == NotificationScope.Part
            ivCheckAll.visibility = if (isAll) View.VISIBLE else View.INVISIBLE
            ivCheckPart.visibility = if (isPart) View.VISIBLE else View.INVISIBLE
            tvAllNotifications.setTypeface(null, if (isAll) Typeface.BOLD else Typeface.NORMAL)
            tvPartNotifications.setTypeface(null, if (isPart) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
