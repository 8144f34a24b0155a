/*
 * Configurable confirmation dialog. Callers fill its private text, color and alignment fields
 * through the companion helpers and then show it. updateViews hides every part whose string is
 * null or empty and binds the rest. The positive button goes through notifyPositive, while the
 * negative one only dismisses. The dialog is not cancellable.
 */
package app.dating2

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaBindingFragment
import app.ui.DialogUtils
import com.obtefen.desla.databinding.DialogDeslaCommonBinding
import com.obtefen.gale.R

class CommonDialogFragment : BaseDeslaBindingFragment<DialogDeslaCommonBinding>()  {

    /**
     * Takes the first constant of DialogStyle, so reordering that enum changes this dialog's
     * style.
     */
    override fun dialogStyle(): DialogUtils.DialogStyle = DialogUtils.DialogStyle.values().first()

    override fun isCancelable(): Boolean = false

    override fun onPrepare() {
        setCancelable(false)
    }

    override fun bindListeners() {
        DialogUtils.setClickAction(this, binding.tvPositive) { notifyPositive() }
        DialogUtils.setClickAction(this, binding.tvNegative) { dismissDialog() }
    }

    override fun updateViews() {
        // A part shows only when its string is non-null and non-empty. For example, positiveText
        // "OK" with a null negativeText gives a single positive button, and an empty title hides
        // tvTitle instead of leaving a blank line.
        val hasImage = !imageUrl.isNullOrEmpty()
        val hasTitle = !title.isNullOrEmpty()
        val hasContent = !content.isNullOrEmpty()
        val hasPositive = !positiveText.isNullOrEmpty()
        val hasNegative = !negativeText.isNullOrEmpty()

        binding.run {
            clImage.visibility = if (hasImage) View.VISIBLE else View.GONE
            tvTitle.visibility = if (hasTitle) View.VISIBLE else View.GONE
            tvContent.visibility = if (hasContent) View.VISIBLE else View.GONE
            tvPositive.visibility = if (hasPositive) View.VISIBLE else View.GONE
            tvNegative.visibility = if (hasNegative) View.VISIBLE else View.GONE

            // Called even when imageUrl is null, in which case clImage is already GONE.
            DialogUtils.loadImage(this@CommonDialogFragment, ivImage, imageUrl)

            tvTitle.text = title
            tvContent.text = content
            tvContent.textAlignment = contentAlignment
            tvPositive.text = positiveText
            tvNegative.text = negativeText
            // positiveRed picks color_f87474, otherwise color_748fd1. baseActivity!! throws if the
            // fragment has no activity when the views update.
            tvPositive.setTextColor(ContextCompat.getColor(
                baseActivity!!, if(positiveRed) R.color.color_f87474 else R.color.color_748fd1))
        }
    }

    override fun observeData() {
    }

    override fun onViewReady() {
    }

    override fun onDismiss() {
    }

    /**
     * These fields are private but written from the companion object, and in this file they are
     * read only in updateViews.
     */
    private var title: String? = null
    private var content: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var positiveRed: Boolean = false
    private var imageUrl: String? = null
    /**
     * Holds a View.TEXT_ALIGNMENT_* value that is applied to tvContent alone.
     */
    private var contentAlignment: Int = View.TEXT_ALIGNMENT_CENTER

    companion object {
        /**
         * Resolves each non-null resource id with context.getString and stores null for a null id,
         * so that part is hidden. It does not display the dialog: the caller does that with
         * showDialog, as DatingSettingsFragment does.
         */
        fun show(
            fragment: CommonDialogFragment,
            context: Context,
            @StringRes title: Int?,
            @StringRes content: Int?,
            @StringRes positiveText: Int?,
            @StringRes negativeText: Int?,
            positiveRed: Boolean = false,
            contentAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
        ) {
            fragment.title = if(title != null) context.getString(title) else null
            fragment.content = if(content != null) context.getString(content) else null
            fragment.positiveText = if(positiveText != null) context.getString(positiveText) else null
            fragment.negativeText = if(negativeText != null) context.getString(negativeText) else null
            fragment.positiveRed = positiveRed
            fragment.contentAlignment = contentAlignment
            // Both companion setters reset imageUrl, so after either one clImage is GONE.
            fragment.imageUrl = null
        }

        fun setTexts(dialog: CommonDialogFragment, 
                     title: String?,
                     content: String?,
                     positiveText: String?,
                     negativeText: String?) {
            dialog.title = title
            dialog.content = content
            dialog.positiveText = positiveText
            dialog.negativeText = negativeText
            // Takes ready strings instead of resource ids and resets positiveRed, the alignment
            // and the image to their defaults, so a reused dialog drops the settings from an
            // earlier show call.
            dialog.positiveRed = false
            dialog.contentAlignment = View.TEXT_ALIGNMENT_CENTER
            dialog.imageUrl = null
        }
    }
}
