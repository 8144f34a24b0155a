package app.post.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.ui.BindingViewHolder
import app.category.PostCategory
import app.extension.getAppConfig
import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo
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

    /**
     * Shows the category's title, and the badge while it has posts newer than the user last read
     * there; a tap picks the category and marks it read.
     */
    fun bind(info: CategoryReadTimeInfo) = with(binding) {
        val category = PostCategory.from(root.context.getAppConfig(), info.category) ?: return@with
        tvTitle.text = root.context.getString(category.title)
        val readAt = viewModel.repo.getCategoryReadTime(info.category).timestamp ?: 0L
        ivBadge.isVisible = (info.timestamp ?: 0L) > readAt
        root.setOnClickListener {
            viewModel.repo.updateCategoryReadTime(info.category)
            listener.onActionSelected(category)
        }
    }
}
