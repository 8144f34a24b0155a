/*
 * Shows a mixed list of section headers and category read-time rows in a RecyclerView.
 * getItemViewType maps each entry of items to 1 for a Header or 2 for Data, and onCreateViewHolder
 * and onBindViewHolder branch on that same number, so the three must stay in step. Data rows
 * receive the view model and the action callback through their holder.
 */
package app.adapter

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.post.ui.CategoryHeaderHolder
import app.post.ui.CategoryInfoViewHolder
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo
import org.koin.core.component.KoinComponent
import social.callback.ActionCallback

class CategoryAdapter(private val viewModel: PostViewModel, private val listener: ActionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    var items = ArrayList<CategoryItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CategoryHeaderHolder.Factory.create(parent)
            2 -> CategoryInfoViewHolder(parent, viewModel, listener)
            else -> throw Exception("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                (holder as CategoryHeaderHolder).bind((items[position] as? CategoryItem.Header)?.titleRes)
            }

            2 -> {
                val data = (items[position] as? CategoryItem.Data)?.categoryReadTimeInfo
                holder as CategoryInfoViewHolder
                holder.bind(data!!)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when needs no else because CategoryItem is sealed, so every row gets 1 or 2. A new
     * subclass needs its own number here and a matching branch in both onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CategoryItem.Header -> 1
            is CategoryItem.Data -> 2
        }
    }

    sealed class CategoryItem {
        data class Data(val categoryReadTimeInfo: CategoryReadTimeInfo) : CategoryItem()
        data class Header(@StringRes val titleRes: Int) : CategoryItem()
    }

}
