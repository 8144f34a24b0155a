/*
 * Holds the header row for ordering comments: the companion inflates the binding before the
 * superclass gets it, and the view model and selection callback stay as public fields. applyStyle
 * switches one TextView option between its selected and unselected look.
 */
package app.post.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.image.BindingViewHolder
import app.extension.layoutInflater
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.databinding.HolderCommentOrderHeaderBinding
import com.obtefen.gale.R
import social.callback.ItemSelectCallback

class CommentOrderHeaderHolder(
    parent: ViewGroup,
    val postViewModel: PostViewModel,
    val listener: ItemSelectCallback
) : BindingViewHolder<HolderCommentOrderHeaderBinding>(
    inflateBinding(parent)
) {

    companion object {
        @JvmField
        val viewType=0
        private fun inflateBinding(parent: ViewGroup): HolderCommentOrderHeaderBinding {
            return parent.layoutInflater.let { inflater ->
                HolderCommentOrderHeaderBinding.inflate(inflater, parent, false)
            }
        }
    }

    // Highlights the order option when selected, dims it otherwise.
    fun applyStyle(view: TextView, selected: Boolean) {
        view.run {
            // The !! throws if hostScreen is null, so styling must only run while it is set.
            backgroundTintList = ContextCompat.getColor(hostScreen!!,
                if (selected) R.color.colorPrimary
                else R.color.colorGray5
            ).let { ColorStateList.valueOf(it) }

            setTextColor(ContextCompat.getColor(hostScreen!!,
                if (selected) R.color.colorAccent
                else R.color.colorGray2
            ))
            // Passing the view's current typeface keeps its font family and changes only the
            // weight.
            setTypeface(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
