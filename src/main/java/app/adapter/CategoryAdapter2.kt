/*
 * Builds a mixed list of section headers and selectable post categories, keyed by view type 1 for
 * a header and 2 for a category. Each category row shows its title in its own colour and a frame
 * when it equals selectedCategory. Clicks reported by a category holder are passed to
 * onCategorySelected.
 */
package app.adapter

import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.category.PostCategory
import app.extension.layoutInflater
import app.post.ui.CategoryHeaderHolder
import app.post.ui.CategoryInfoHolder
import app.post.ui.OptionalClickAction
import app.user.UserInfoViewModel
import com.alsaria.social.databinding.HolderCategoryInfoBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Replacing or changing this list does not notify the adapter by itself, so callers must
     * trigger a refresh.
     */
    var items = arrayListOf<CategoryItem>()
    /**
     * Only read during binding, so a new value shows on screen only for rows that are bound again.
     */
    var selectedCategory: PostCategory? = null
    var onCategorySelected: ((PostCategory) -> Unit)? = null

    private val service: UserInfoViewModel by inject()

    override fun getItemCount(): Int = items.size

    // view types: 1 = header, 2 = category
    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed CategoryItem, so no else branch is needed, and
        // the numbers must match those handled in onCreateViewHolder.
        return when (items[position]) {
            is CategoryItem.Header -> 1
            is CategoryItem.Data -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                // A position that is not a Header leaves titleRes null, and the title text is then
                // set to null.
                val item = items[position] as? CategoryItem.Header
                val titleRes = item?.titleRes
                val textview = (holder as CategoryHeaderHolder).bind { tvTitle }
                textview.text = titleRes?.let { holder.sureActivity!!.getString(it) }
            }

            2 -> {
                // The !! throws if a view-type-2 position does not hold Data, so items and view
                // types must stay in step.
                val category = (items[position] as? CategoryItem.Data)?.postCategory!!
                // Uses equals on PostCategory, so any category equal to selectedCategory gets the
                // frame, not only the same instance.
                val isSelected = category == selectedCategory

                (holder as CategoryInfoHolder).bind {
                    // click
                    flRoot.throttleClick(OptionalClickAction(holder, category))

                    // title size + text color
                    tvTitle.text = holder.sureActivity!!.getString(category.title)
                    // Set on every bind so the title is 15sp whatever the layout or a recycled
                    // state left in place.
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    tvTitle.setTextColor(holder.sureActivity!!.getColor(category.textColor))

                    // selected frame
                    ivSelectedFrame.isVisible = isSelected
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Header holders get no listener, so only category rows can report a selection.
            1 -> CategoryHeaderHolder.Factory.create(parent)
            2 -> {
                val binding = HolderCategoryInfoBinding.inflate(parent.layoutInflater, parent, false)
                CategoryInfoHolder(binding).apply {
                    // forward the clicked category to the adapter's listener
                    listener = { category ->
                        this@CategoryAdapter2.onCategorySelected?.invoke(category)
                    }
                }
            }
            else -> throw Exception("Unknown viewType: $viewType")
        }

    sealed class CategoryItem {
        data class Header(@StringRes val titleRes: Int) : CategoryItem()
        data class Data(val postCategory: PostCategory) : CategoryItem()
    }
}
