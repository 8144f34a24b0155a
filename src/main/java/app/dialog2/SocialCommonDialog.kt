/*
 * A reusable message dialog with an optional image, title, content and two buttons. Callers fill
 * its public fields directly or through setupFromResIds or setupFromStrings; updateViews then
 * reads those fields, so they must be set before it runs. Each part shows only when its value is
 * non-null and non-empty, so the same class covers text-only, one-button and two-button layouts.
 * Positive reports through notifyPositive, and negative just dismisses.
 */
package app.dialog2

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseDialogScreen
import com.alsaria.social.databinding.DialogSocialCommonBinding
import com.obtefen.gale.R
import app.extension.setThrottledClickListener

class SocialCommonDialog : BaseDialogScreen<DialogSocialCommonBinding>() {

    // data
    var titleText: String? = null
    var contentText: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    /**
     * Picks the positive button's color: true uses color_f87474, false uses color_748fd1.
     */
    var positiveIsDanger: Boolean = false
    /**
     * Holds one of View's TEXT_ALIGNMENT_* constants and applies only to the content text.
     */
    var contentAlignment: Int = View.TEXT_ALIGNMENT_CENTER
    var imageUrl: String? = null

    /**
     * - 如果需要傳入 String 可直接使用 [setupFromStrings]
     */
    fun setupFromResIds(
        context: Context,
        titleRes: Int?,
        contentRes: Int?,
        positiveRes: Int?,
        negativeRes: Int?,
        positiveIsDanger: Boolean = false,
        contentAlignment: Int = View.TEXT_ALIGNMENT_CENTER
    ) {
        // A null resource id leaves its text null, so updateViews hides that part; for example,
        // negativeRes = null gives a single-button dialog.
        titleText = titleRes?.let(context::getString)
        contentText = contentRes?.let(context::getString)
        positiveText = positiveRes?.let(context::getString)
        negativeText = negativeRes?.let(context::getString)
        this.positiveIsDanger = positiveIsDanger
        this.contentAlignment = contentAlignment

        // Resource-based setup never shows an image, so a URL left over from an earlier
        // setupFromStrings call is cleared.
        this.imageUrl = null
    }

    /**
     * Overwrites all seven fields at once. Any part passed as null or "" is hidden, so leftovers
     * from an earlier setup never show.
     */
    fun setupFromStrings(
        title: String?,
        content: String?,
        positive: String?,
        negative: String?,
        positiveIsDanger: Boolean = false,
        contentAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
        imageUrl: String? = null
    ) {
        titleText = title
        contentText = content
        positiveText = positive
        negativeText = negative
        this.positiveIsDanger = positiveIsDanger
        this.contentAlignment = contentAlignment
        this.imageUrl = imageUrl
    }

    override fun updateViews() {

        // A part counts as present only when it is non-null and non-empty. For example, content =
        // "" sets hasContent false, and that flag sets tvContent's visibility through toVisibility
        // even though its text is still assigned below.
        val hasImage = !imageUrl.isNullOrEmpty()
        val hasTitle = !titleText.isNullOrEmpty()
        val hasContent = !contentText.isNullOrEmpty()
        val hasPositive = !positiveText.isNullOrEmpty()
        val hasNegative = !negativeText.isNullOrEmpty()

        // CL IMAGE
        binding.clImage.visibility = hasImage.toVisibility()

        // TITLE
        binding.tvTitle.visibility = hasTitle.toVisibility()

        // CONTENT
        binding.tvContent.visibility = hasContent.toVisibility()

        // Positive
        binding.tvPositive.visibility = hasPositive.toVisibility()

        // NEGATIVE
        binding.tvNegative.visibility = hasNegative.toVisibility()

        // loadImage is called even when there is no URL; clImage's visibility, set from the same
        // check, is what governs whether the image area shows.
        binding.ivImage.loadImage(imageUrl)

        binding.tvTitle.text = titleText
        binding.tvContent.text = contentText
        binding.tvContent.textAlignment = contentAlignment

        binding.tvPositive.text = positiveText
        binding.tvNegative.text = negativeText
        // The color is resolved through baseActivity, so the dialog must be attached here or the
        // !! throws.
        binding.tvPositive.setTextColor(
            ContextCompat.getColor(
                baseActivity!!,
                if (positiveIsDanger) R.color.color_f87474 else R.color.color_748fd1
            )
        )
    }

    override fun initViewModel() {

        // Cancelation is turned off here, leaving closing to the two buttons and to code.
        isCancelable = false
    }

    override fun onViewReady() {}

    override fun bindListeners() {
        binding.tvPositive.setThrottledClickListener {
            notifyPositive()
        }

        binding.tvNegative.setThrottledClickListener {
            // The negative button only closes the dialog; no negative callback is invoked here.
            dismissDialog()
        }
    }

    override fun keepOnBackPress() = false

    override fun onDismiss() {}

    override fun onPrepare() {}

    override fun observeData() {}


}
