/*
 * Shows a full-screen card for a CompanyInfo that the caller must assign before the view is ready.
 * The picture, name, address and profile are filled once in onViewReady. The phone, email and
 * website rows each hand their value to the dialer, an email action or a URL opener. When that
 * value is null, the row shakes instead.
 */
package app.dialog3

import android.content.Intent
import android.view.animation.AnimationUtils
import androidx.core.net.toUri
import com.alsaria.auth.model.data.megaphone.CompanyInfo
import com.alsaria.megaphone.databinding.DialogMegaphoneCompanyInfoBinding
import com.obtefen.gale.R
import ui.base.BindingFragment
import app.navigation4.Navigation as IntentUtils

class CompanyInfoDialog : BindingFragment<DialogMegaphoneCompanyInfoBinding>() {
    /**
     * This is lateinit, and onViewReady reads it, so showing the dialog before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var companyInfo: CompanyInfo

    override val isFullScreen: Boolean
        get() = true

    override fun onViewReady() {
        binding.ivPicture.loadImage(companyInfo.picture)
        binding.tvName.text = companyInfo.name
        binding.tvAddress.text = companyInfo.address
        binding.tvProfile.text = companyInfo.profile
    }

    override fun bindListeners() {
        setClickListener(binding.ivClose) { cancelDialog() }
        setClickListener(binding.llPhone) {
            val phone = companyInfo.phone
            // A null phone has nothing to dial, so the row shakes as feedback.
            if (null == phone) {
                binding.llPhone.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
            } else {
                val launchDialer = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call.
                launchDialer.data = "tel:$phone".toUri()
                try {
                    startActivity(launchDialer)
                } catch (ex: Exception) {
                    binding.llPhone.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
                }
            }
        }
        setClickListener(binding.llEmail) {
            val email = companyInfo.email
            if (null == email) {
                binding.llEmail.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
            } else {
                IntentUtils.sendEmail(baseActivity!!, email)
            }
        }
        setClickListener(binding.llWebsite) {
            val site = companyInfo.site
            // The email and website rows follow the same rule as the phone row: a null value
            // shakes the row, and otherwise the value goes to the navigation helper with the
            // non-null baseActivity.
            if (null == site) {
                binding.llWebsite.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
            } else {
                IntentUtils.openUrlWithoutHeaders(baseActivity!!, site)
            }
        }
    }

    override fun updateViews() {}

    override fun onPrepare() {}

    override fun observeData() {}

    override fun onDismiss() {}
}
