package app.dating.ui

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import app.dating.PhotoListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderMyDatingPhotoBinding

/**
 * Photo row. Clicks reach listener through EmptyTextCheck for empty text and through QuestionRetry
 * with the adapter position.
 */
class MyDatingPhotoViewHolder(
    parent: ViewGroup,
    val listener: PhotoListener
) : BaseDeslaBindingViewHolder<HolderMyDatingPhotoBinding>(
    // The binding is inflated through its generated static inflate method.
    HolderMyDatingPhotoBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, parent.layoutInflater, parent, false) as HolderMyDatingPhotoBinding
) {
    /**
     * An empty url is the free cell that opens the image picker; any other url shows the photo
     * with its remove button.
     */
    fun bindData(url: String) {
        binding.ivRemove.isVisible = url.isNotEmpty()
        if (url.isNotEmpty()) binding.ivPhoto.loadImageUrl(url) else binding.ivPhoto.setImageDrawable(null)
        binding.root.throttleClick(function = EmptyTextCheck(this, url))
        binding.ivRemove.throttleClick(function = QuestionRetry(this, url))
    }

    companion object {
        const val viewType: Int = 0
    }
}
