/*
 * A configurable dialog whose text, image and button fields are set before it is shown and are
 * applied to the views in bindViews. setTextResources and setTexts both fill the four texts and
 * reset highlighting, alignment and image, so any of those set earlier are lost. A field left null
 * or empty hides its view. The positive button calls notifyPositive and the negative one cancels
 * the dialog.
 */
package app.receipt

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alsaria.shop.databinding.DialogShopCommonBinding
import com.obtefen.gale.R
import app.ui.koin.KoinBaseDialog

class ShopCommonDialog : KoinBaseDialog<DialogShopCommonBinding>() {

    var title: String? = null
    var content: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    /**
     * When true, the positive button is tinted with colorFemale instead of colorObvious2.
     */
    var highlighted = false
    var imageUrl: String? = null
    var contentAlignment = View.TEXT_ALIGNMENT_CENTER

    @JvmOverloads
    fun setTextResources(
        activity: Context, title: Int?, content: Int?, positive: Int?, negative: Int? = null
    ) {
        // Each resource id is optional, and a null id leaves the matching text null, which hides
        // that view.
        this.title = title?.let(activity::getString)
        this.content = content?.let(activity::getString)
        this.positiveText = positive?.let(activity::getString)
        this.negativeText = negative?.let(activity::getString)
        this.highlighted = false
        this.contentAlignment = View.TEXT_ALIGNMENT_CENTER
        this.imageUrl = null
    }

    @JvmOverloads
    fun setTexts(title: String?, content: String?, positive: String?, negative: String? = null) {
        this.title = title
        this.content = content
        this.positiveText = positive
        this.negativeText = negative
        this.highlighted = false
        this.contentAlignment = View.TEXT_ALIGNMENT_CENTER
        this.imageUrl = null
    }

    override fun isOutsideTouchable() = false

    override fun resolveButtonStyles() { /* Do Nothing... */
    }

    override fun bindClickListeners() {
        with(binding) {
            setClickListener(tvPositive) { notifyPositive() }
            setClickListener(tvNegative) { cancelDialog() }
        }
    }

    override fun bindViews() {
        with(binding) {
            clImage.isVisible = !imageUrl.isNullOrEmpty()
            tvTitle.isVisible = !title.isNullOrEmpty()
            tvContent.isVisible = !content.isNullOrEmpty()
            tvPositive.isVisible = !positiveText.isNullOrEmpty()
            tvNegative.isVisible = !negativeText.isNullOrEmpty()
            // loadImage is called whatever imageUrl holds, and only the container's visibility
            // depends on it.
            loadImage(this@ShopCommonDialog, ivImage, imageUrl)
            tvTitle.text = title
            tvContent.text = content
            tvContent.textAlignment = contentAlignment
            tvPositive.text = positiveText
            tvNegative.text = negativeText
            tvPositive.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    baseActivity!!,
                    if (highlighted) R.color.colorFemale else R.color.colorObvious2
                )
            )
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
    }

    override fun onResumeHook() { /* Do Nothing... */
    }

    override fun onPauseHook() { /* Do Nothing... */
    }

    override fun onDismiss() { /* Do Nothing... */
    }
}
