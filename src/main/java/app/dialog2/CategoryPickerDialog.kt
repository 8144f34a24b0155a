/*
 * Shows post categories in a grid and reports the one the user taps. Data comes through the
 * activity-scoped PostViewModel: observeState requests the categories and caches the converted
 * list, onShown redraws from that cache, and a tap writes the choice back to the view model, calls
 * onCategorySelected, then dismisses. postCategoryAdapter is lateinit, so it has to be built in
 * initViewModel before setupViews, observeState or onShown touch it.
 */
package app.dialog2

import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.CategoryAdapter2 as CategoryAdapter
import app.base.BaseScreen
import app.category.PostCategory
import app.category.PostCategoryType
import app.extension.getAppConfig
import app.extension.setSpacing
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.databinding.DialogChooseCategoryBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result

class CategoryPickerDialog : BaseScreen<DialogChooseCategoryBinding>() {
    init {
        expandOnStart = true
        skipCollapsed = true
    }

    private val viewModel: PostViewModel by activityViewModel()

    private var postCategories: List<PostCategory> = listOf()

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    // data
    var onCategorySelected: ((category: PostCategory) -> Unit)? = null
    /**
     * While true, onShown drops the adapter's highlighted category each time the dialog appears.
     */
    private var clearSelectionOnRefresh = true

    override fun shouldMatchParentHeight() = false

    // views
    private lateinit var postCategoryAdapter: CategoryAdapter

    override fun initViewModel() {
        postCategoryAdapter = CategoryAdapter()
    }

    override fun setupViews() {

        val layoutManager = GridLayoutManager(baseActivity!!, 3)
        // Spans count out of 3 columns, so a type 1 item followed by four type 2 items lays out as
        // one full row, then a row of 3 cells, then a row with 1 cell.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 每行 3 格，view type 2 佔 1 格，其餘佔整行
                return when (postCategoryAdapter.getItemViewType(position)) {
                    1 -> 3
                    2 -> 1
                    else -> 3
                }
            }
        }
        binding.rvCategory.layoutManager = layoutManager
        binding.rvCategory.adapter = postCategoryAdapter
        binding.rvCategory.setSpacing(
            spacingTop = 10,
            spacingBottom = 10
        )
    }

    override fun observeState() {
        // Both observers use the activity as lifecycle owner, so they follow the activity's
        // lifecycle rather than the dialog's.
        viewModel.selectedCategory.observe(baseActivity!!) {
            postCategoryAdapter.selectedCategory = it
        }
        // The user's categories, as the repository builds them for the app (PostRepository.getCategories).
        val app = getAppConfig(baseActivity!!)
        // Only Success results are used; loading or error results leave the previous list and grid
        // as they were.
        viewModel.categoryResult.observe(baseActivity!!) { result ->
            if (result !is Result.Success) return@observe
            // Categories that PostCategory.from maps to null are dropped by mapNotNull, so the
            // grid can hold fewer items than the response.
            postCategories = result.data.data.mapNotNull { PostCategory.from(app, it.category) }
            postCategoryAdapter.updateItems(postCategories)
        }
        // The request is made after both observers are attached, so its result reaches the
        // categoryResult observer.
        viewModel.getPostCategories(PostCategoryType.Category)
    }

    /**
     * Rebuilds the grid from the cached list on every show; before the first Success arrives that
     * list is empty.
     */
    override fun onShown() {

        if (clearSelectionOnRefresh)
            postCategoryAdapter.selectedCategory = null

        postCategoryAdapter.updateItems(postCategories)
    }

    override fun bindClicks() {
        // The view model gets the choice first, which also updates the adapter through the
        // selectedCategory observer; the caller's callback runs next, and the dialog closes last.
        postCategoryAdapter.onCategorySelected = { selectedCategory ->

            viewModel.selectedCategory.value = selectedCategory
            onCategorySelected?.invoke(selectedCategory)

            dismissDialog()
        }
    }

    override fun onDismiss() {}
}

// The picker's rows: one category a cell, in the order given.
private fun CategoryAdapter.updateItems(categories: List<PostCategory>) {
    // Replaces the whole item list with one Data item per category, which is why
    // notifyDataSetChanged redraws every row.
    items = ArrayList(categories.map { CategoryAdapter.CategoryItem.Data(it) })
    notifyDataSetChanged()
}
