/*
 * Shows a non-full-screen, non-cancelable dialog that the caller configures through its public
 * fields before showing it. updateViews copies those fields into the layout. It hides each image,
 * title, content or button view whose value is null or empty, and it colours the positive button
 * from positiveRed. setTextResources fills the four texts from string resources and resets the
 * remaining fields to fixed values.
 */
package app.dialog3

import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alsaria.megaphone.databinding.DialogTorletiaCommonBinding
import com.alsaria.megaphone.mvvm.view.chat.MpChatroomActivity
import com.obtefen.gale.R
import ui.base.BindingFragment

class CommonDialog : BindingFragment<DialogTorletiaCommonBinding>() {
    var title: String? = null
    var content: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    /**
     * Picks the positive button's text colour in updateViews: true uses color_f87474 and false
     * uses color_748fd1.
     */
    var positiveRed: Boolean = false
    var imageUrl: String? = null
    /**
     * Assigned directly to tvContent.textAlignment, so it takes View.TEXT_ALIGNMENT_* values.
     */
    var contentAlignment: Int = View.TEXT_ALIGNMENT_CENTER

    override val isFullScreen: Boolean
        get() = false

    override fun bindListeners() {
        // Positive dismisses and then runs onPositive (the caller's confirm action); negative
        // cancels.
        setClickListener(binding.tvPositive) {
            notifyPositive()
        }
        setClickListener(binding.tvNegative) {
            cancelDialog()
        }
    }

    override fun updateViews() {
        // Each view is shown only when its value is neither null nor empty. For example,
        // negativeText = "" hides tvNegative and leaves a single button.
        binding.clImage.isVisible = !imageUrl.isNullOrEmpty()
        binding.tvTitle.isVisible = !title.isNullOrEmpty()
        binding.tvContent.isVisible = !content.isNullOrEmpty()
        binding.tvPositive.isVisible = !positiveText.isNullOrEmpty()
        binding.tvNegative.isVisible = !negativeText.isNullOrEmpty()
        binding.ivImage.loadImage(imageUrl)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvContent.textAlignment = contentAlignment
        binding.tvPositive.text = positiveText
        binding.tvNegative.text = negativeText
        // baseActivity must be non-null when this runs, or the !! throws.
        binding.tvPositive.setTextColor(
            ContextCompat.getColor(baseActivity!!, if (positiveRed) R.color.color_f87474 else R.color.color_748fd1)
        )
    }

    override fun onPrepare() {
        // Makes the dialog non-cancelable, leaving the button handlers in bindListeners to close
        // it.
        isCancelable = false
    }

    override fun observeData() {}

    override fun onViewReady() {}

    override fun onDismiss() {}
}

/**
 * A null resource id leaves that text null, so updateViews hides its view. The function also
 * overwrites positiveRed, imageUrl and contentAlignment, so any other values for those must be set
 * after calling it.
 */
internal fun CommonDialog.setTextResources(
    context: MpChatroomActivity,
    @StringRes titleStringId: Int? = null,
    @StringRes contentStringId: Int? = null,
    @StringRes positiveStringId: Int? = null,
    @StringRes negativeStringId: Int? = null,
) {
    title = titleStringId?.let { context.getString(it) }
    content = contentStringId?.let { context.getString(it) }
    positiveText = positiveStringId?.let { context.getString(it) }
    negativeText = negativeStringId?.let { context.getString(it) }
    positiveRed = true
    imageUrl = null
    contentAlignment = View.TEXT_ALIGNMENT_CENTER
}
