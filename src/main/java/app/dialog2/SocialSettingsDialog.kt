/*
 * Presents the social settings screen: a version line, links to terms of use, blocked users,
 * notification settings, app sharing and contact, and a logout entry behind a confirmation dialog.
 * initViewModel creates that confirmation dialog and fetches the account view model. bindClicks
 * later hooks the confirmation's positive callback to that view model, so initViewModel must run
 * before bindClicks. Each navigation handler dereferences the host activity with !! and throws if
 * the screen is detached.
 */
package app.dialog2

import android.content.Intent
import app.base.BaseScreen
import app.extension.getVersionName
import app.extension.throttleClick
import app.navigation4.Navigation
import app.social.account.SocialAccountViewModel
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.databinding.DialogSocialSettingsBinding
import com.alsaria.social.mvvm.view.chat.SocialBlockedUsersActivity
import com.alsaria.social.mvvm.view.settings.SocialNotificationSettingActivity
import com.obtefen.gale.R
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext

class SocialSettingsDialog : BaseScreen<DialogSocialSettingsBinding>() {

    /**
     * Created in initViewModel, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var confirmLogoutDialog: SocialCommonDialog

    /**
     * Obtained from the host activity through Koin's getViewModel, so it is scoped to the activity
     * rather than to this screen.
     */
    lateinit var accountViewModel: SocialAccountViewModel

    init {
        canceledOnTouchOutside = true
        expandOnStart = true
    }

    override fun shouldMatchParentHeight(): Boolean = false

    override fun observeState() {
    }

    override fun onShown() {

    }

    override fun setupViews() {
        // The version name is read with a safe call, so with no attached context the format
        // argument is null.
        binding.tvVersionInfo.text = resources.getString(
            R.string.settings_current_app_version,
            context?.getVersionName()
        )
    }

    override fun initViewModel() {
        confirmLogoutDialog =
            SocialCommonDialog().apply {
                // The confirmation is shown through the activity's fragment manager, not a child
                // manager of this screen.
                setFragmentManager(this@SocialSettingsDialog.baseActivity!!.supportFragmentManager)

                setupFromResIds(
                    this@SocialSettingsDialog.baseActivity!!,
                    titleRes = R.string.logout_title,
                    contentRes = R.string.logout_content,
                    positiveRes = R.string.common_ok,
                    negativeRes = R.string.common_cancel
                )
            }

        accountViewModel =
            baseActivity!!.getViewModel<SocialAccountViewModel>()
    }

    override fun bindClicks() {
        with(binding) {
            llTermsOfUse.throttleClick {
                Navigation.Launcher.openUrl(
                    baseActivity!!,
                    GlobalContext.get().get<SocialConstants>().termsOfUseUrl()
                )
            }

            llBlackList.throttleClick {
                val activity = baseActivity!!
                Navigator.startActivitySafely(
                    activity,
                    Intent(activity, SocialBlockedUsersActivity::class.java),
                    R.anim.anim_right_slide_in,
                    R.anim.anim_right_slide_out
                )

            }

            llNotification.throttleClick {
                val activity = baseActivity!!
                Navigator.startActivitySafely(
                    activity,
                    Intent(activity, SocialNotificationSettingActivity::class.java),
                    R.anim.anim_right_slide_in,
                    R.anim.anim_right_slide_out
                )

            }

            llShareTheApp.throttleClick {
                val activity = baseActivity!!
                // Sends plain text through the system chooser so the user picks the target app,
                // and the null title leaves the chooser with no custom title.
                val constants = GlobalContext.get().get<SocialConstants>()
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, constants.shareAppText())
                    type = "text/plain"
                }
                Navigator.startActivitySafely(activity, Intent.createChooser(intent, null))
            }

            llContactUs.throttleClick {
                Navigator.openConstantUrl(baseActivity!!)
            }

            llLogout.throttleClick {
                confirmLogoutDialog.showDialog()
            }

            // Assigned here, after initViewModel has created the dialog, so confirming logout asks
            // the account view model to open the landing page with true.
            confirmLogoutDialog.onPositive = {
                accountViewModel.openLandingPage(baseActivity!!, true)
            }
        }
    }

    override fun onDismiss() { }
}
