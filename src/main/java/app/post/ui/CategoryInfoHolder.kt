package app.post.ui

import app.base.ui.BindingViewHolder
import app.category.PostCategory
import com.alsaria.social.databinding.HolderCategoryInfoBinding

/**
 * One category row of the category picker; a tap reports the row's category through [listener].
 */
class CategoryInfoHolder(binding: HolderCategoryInfoBinding) : BindingViewHolder<HolderCategoryInfoBinding>(binding) {

    var listener: ((PostCategory) -> Unit)? = null
}
