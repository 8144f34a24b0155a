/*
 * Settings dialog that shows the app version and rows for terms, blocked users, sharing, contact
 * and logout. updateViews shows the terms, share, contact and logout rows only when the
 * repository's product is AppFlavor.MediTalk. onPrepare builds a non-cancellable confirmation
 * dialog that bindListeners wires to the logout row. Confirming that dialog publishes LogoutEvent
 * on DeslaFlowBus. The other rows start activities, a web link or a share chooser through
 * AppLauncher and WebLauncher.
 */
package app.dating2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.base3.BaseDeslaBindingFragment
import app.ui.DialogUtils
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.databinding.DialogDatingSettingsBinding
import com.obtefen.desla.mvvm.view.user.DatingBlockUsersActivity
import com.obtefen.gale.R
import event2.DeslaFlowBus
import event2.LogoutEvent
import dating.profile.DatingRepository
import flavor.AppFlavor
import launcher.AppLauncher
import launcher.ContactUsLauncher
import org.koin.core.context.GlobalContext
import app.navigation4.Navigation as WebLauncher

class DatingSettingsFragment : BaseDeslaBindingFragment<DialogDatingSettingsBinding>() {

    // The base class keeps its own deslaManager private, so the flavor is read through this one.
    private val deslaManager: Lazy<DatingRepository> = GlobalContext.get().inject()

    override fun dialogStyle(): DialogUtils.DialogStyle = DialogUtils.DialogStyle.values().first()

    override fun isCancelable(): Boolean = false

    override fun updateViews() {
        // Reads versionName from this app's own package.
        binding.tvVersionInfo.text =
            baseActivity!!.getString(R.string.settings_current_app_version,
                baseActivity!!.packageManager.getPackageInfo(baseActivity!!.packageName, 0).versionName)
        // The first .value resolves the lazy injection, and the other three checks reuse the same
        // instance.
        binding.llTermsOfUse.visibility =
            if (deslaManager.value.product == AppFlavor.MediTalk) View.VISIBLE else View.GONE
        binding.llShareTheApp.visibility =
            if (deslaManager.value.product == AppFlavor.MediTalk) View.VISIBLE else View.GONE
        binding.llContactUs.visibility =
            if (deslaManager.value.product == AppFlavor.MediTalk) View.VISIBLE else View.GONE
        binding.llLogout.visibility =
            if (deslaManager.value.product == AppFlavor.MediTalk) View.VISIBLE else View.GONE
    }

    override fun bindListeners() {
        DialogUtils.setClickAction(this,binding.llTermsOfUse) {
            val context = baseActivity!!
            val dsLink = GlobalContext.get().get<DeslaConstants>()
            WebLauncher.openUrl(context, dsLink.termsOfUseUrl())
        }
        // The blocked-users row is not touched by updateViews, so its visibility comes from the
        // layout in every flavor.
        DialogUtils.setClickAction(this,binding.llBlackList){
            val context = baseActivity!!
            AppLauncher.startActivity(context, Intent(context, DatingBlockUsersActivity::class.java), R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }
        DialogUtils.setClickAction(this,binding.llShareTheApp) {
            sharetoApp()
        }
        DialogUtils.setClickAction(this,binding.llContactUs) {
            contactus()
        }
        DialogUtils.setClickAction(this,binding.llLogout) {
            confirmLogoutDialog.showDialog()
        }
        // This reads confirmLogoutDialog, so onPrepare must already have run, or the lateinit
        // access throws UninitializedPropertyAccessException.
        confirmLogoutDialog.onPositive = LogoutConfirmAction
    }

    /**
     * Created once in onPrepare and reused for every tap on the logout row.
     */
    lateinit var confirmLogoutDialog: CommonDialogFragment

    override fun onPrepare() {
        val dialog = CommonDialogFragment()
        // The confirmation dialog is hosted by the activity's supportFragmentManager, not by a
        // child manager of this dialog.
        dialog.setFragmentManager(baseActivity!!.supportFragmentManager)
        // Only fills in the texts. The dialog appears later, when the logout row is tapped.
        CommonDialogFragment.show(dialog,
            baseActivity!!,
            R.string.dating_logout_title,
            R.string.dating_logout_content,
            R.string.common_ok,
            R.string.common_cancel)
        confirmLogoutDialog = dialog
    }

    override fun observeData() {
    }

    override fun onViewReady() {
    }

    override fun onDismiss() {
    }

    /**
     * As a singleton object it holds no reference to this fragment, so storing it on the
     * confirmation dialog does not tie that dialog to this one.
     */
    private object LogoutConfirmAction : () -> Unit {
        override fun invoke() {
            DeslaFlowBus.publish(LogoutEvent)
        }
    }

    private fun sharetoApp() {
        val context = baseActivity!!
        val dsLink = GlobalContext.get().get<DeslaConstants>()
        val mIntent = Intent()
        mIntent.action = Intent.ACTION_SEND
        mIntent.putExtra(Intent.EXTRA_TEXT,dsLink.shareText())
        mIntent.type = "text/plain"
        // createChooser forces the system chooser even if a default app is set for plain-text
        // sharing.
        AppLauncher.startActivity(context,Intent.createChooser(mIntent,null))
    }

    private fun contactus() {
        val context = baseActivity!!
        val dsLink = GlobalContext.get().get<DeslaConstants>()
        val intent = Intent().apply {
            // ACTION_VIEW on the parsed contact URL lets any app that handles that kind of link
            // open it.
            action = Intent.ACTION_VIEW
            data = Uri.parse(dsLink.contactUsUrl())
        }
        // Fallback used when no app can open the contact link
        val handler = ContactUsLauncher(context, dsLink)
        AppLauncher.startActivity(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, handler)
    }
}
