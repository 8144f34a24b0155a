package app.post.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.databinding.HolderCategoryInfoBinding
import social.callback.ActionCallback

/**
 * getMethod throws NoSuchMethodException if the binding lacks inflate(LayoutInflater, ViewGroup,
 * boolean). Passing false keeps the row from being added to parent during inflation.
 */
class CategoryInfoViewHolder(
    parent: ViewGroup,
    val viewModel: PostViewModel,
    val listener: ActionCallback,
) : BindingViewHolder<HolderCategoryInfoBinding>(parent.inflate()) {
    companion object {
        const val DEFAULT_VALUE = 0x0

        // Inflates the binding through its generated static inflate method.
        private fun ViewGroup.inflate(): HolderCategoryInfoBinding =
            HolderCategoryInfoBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, this, false) as HolderCategoryInfoBinding
    }
}
