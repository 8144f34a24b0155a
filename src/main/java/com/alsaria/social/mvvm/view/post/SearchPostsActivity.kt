/*
 * Runs a post search screen that shows a grid of post categories and a list of past search
 * keywords, and opens a post list from any of them. onCreate asks PostViewModel for the categories
 * of postType and asks SearchViewModel to load the history. onAfterLayout observes both results,
 * rebuilding the adapter items and the history entries each time they change. Typed searches and
 * history taps save the keyword through categoryViewModel.repo and open the keyword search.
 * Category taps reach onActionSelected because the activity is passed to the adapter as its
 * ActionCallback.
 */
package com.alsaria.social.mvvm.view.post

import app.adapter.CategoryAdapter
import app.adapter.CategoryAdapter.CategoryItem
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager
import social.callback.ActionCallback
import app.category.PostCategory
import app.category.PostCategoryType
import com.alsaria.social.databinding.ActivitySearchPostsBinding
import com.alsaria.social.databinding.HolderSearchHistoryBinding
import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo
import com.obtefen.gale.R
import app.extension.finishWithFade
import app.extension.hideKeyboard
import app.extension.setSpacing
import app.extension.showKeyboard
import app.extension.showToast
import app.search.filter.Category
import app.search.filter.SearchType
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import payloads.DeepLinkEvent
import payloads.EventName
import app.viewmodel.coroutine.PostViewModel
import repository.Result
import app.search.viewmodel.SearchViewModel
import vo.KoinServiceActivity
import app.extension.setClickThrottled

@SuppressLint("NotifyDataSetChanged")
class SearchPostsActivity : KoinServiceActivity<ActivitySearchPostsBinding>(), ActionCallback {

    companion object {
        /**
         * Intent extra holding a PostCategoryType; if it is missing or of another type, initViews
         * falls back to Category.
         */
        const val KEY_INTENT_TYPE = "intent_type"
    }

    private val searchViewModel: PostViewModel by viewModel()
    private val categoryViewModel: SearchViewModel by viewModel()
    /**
     * Keeps the Category default until initViews reads the intent; onCreate passes it to
     * getPostCategories.
     */
    private var postType: PostCategoryType = PostCategoryType.Category

    override fun onPostBind() {
        // Assigns the lateinit adapter, which bindViewModel, onStart and the category observer all
        // read.
        categoryAdapter = CategoryAdapter(searchViewModel, this)
    }

    override fun handleBack(): Boolean {
        // When this activity is the root of its task, the home hot tab is opened first, so
        // finishing does not leave the task without that screen. Returning true reports the back
        // press as handled.
        if (isTaskRoot) {
            Navigator.openHomeHotTab(this)
        }
        finishWithFade()
        return true
    }

    override fun initViews() {
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(KEY_INTENT_TYPE, PostCategoryType::class.java)
        } else {
            intent.getSerializableExtra(KEY_INTENT_TYPE) as? PostCategoryType
        }
        postType = type ?: PostCategoryType.Category
    }

    override fun bindViewModel() {
        binding.apply {
            val layoutManager = GridLayoutManager(this@SearchPostsActivity, 3)
            // The grid has three columns. View type 1, and any unknown type, takes a whole row,
            // while type 2 takes one column, so three such items share a row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (categoryAdapter.getItemViewType(position)) {
                        1 -> 3
                        2 -> 1
                        else -> 3
                    }
                }
            }
            rvCategories.layoutManager = layoutManager
            rvCategories.adapter = categoryAdapter
            rvCategories.setSpacing(0, 0, 10, 10, 15, 0, 15, 0)
        }
    }

    override fun setupToolbar() {
        binding.ivClear.setClickThrottled {
            binding.etSearch.text.clear()
        }
        binding.etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button shows only while the field has text. Clearing it through
                // ivClear fires this again and hides the button.
                binding.ivClear.isVisible = !s.isNullOrEmpty()
            }
        })
        // The text is trimmed and blank input is ignored. Saving the history runs in a coroutine
        // and does not hold up navigation. The listener returns true for every action, including
        // blank ones, so the action is always consumed.
        binding.etSearch.setOnEditorActionListener { textView, _, _ ->
            textView.text?.toString()?.trim()?.takeIf { txt -> txt.isNotBlank() }?.let { keyword ->
                lifecycleScope.launch { categoryViewModel.repo.addSearchHistory(keyword) }
                Navigator.openPostsPaging(this, SearchType(keyword), false)
            }
            true
        }
        binding.tvCancel.setClickThrottled {
            hideKeyboard()
            handleBack()
        }
    }

    override fun onAfterLayout() {
        searchViewModel.categoryResult.observe(this) {
            when(it) {
                is Result.Success -> {
                    val categoryResBody = it.data
                    val data: List<CategoryReadTimeInfo> = categoryResBody.data
                    val items: MutableList<CategoryItem> = mutableListOf()

                    // The Specialty header appears only if at least one Specialty entry exists,
                    // but the normal header is always added. For example, [Specialty A, Other B,
                    // Other C] becomes Header(specialty), A, Header(normal), B, C.
                    if (data.any { category -> category.postCategoryType == PostCategoryType.Specialty }) {
                        items.add(CategoryItem.Header(R.string.category_specialty))
                        items += data.filter { category ->
                            category.postCategoryType == PostCategoryType.Specialty
                        }.map { specialty -> CategoryItem.Data(specialty) }
                    }
                    items.add(CategoryItem.Header(R.string.category_normal))
                    items += data.filter { category ->
                        category.postCategoryType != PostCategoryType.Specialty
                    }.map { specialty -> CategoryItem.Data(specialty) }
                    // The built list is copied into a new ArrayList and the whole grid is redrawn.
                    categoryAdapter.items = ArrayList(items)
                    categoryAdapter.notifyDataSetChanged()
                }
                is Result.Failure -> {
                    // On failure the grid keeps its previous items.
                    showToast(it.message)
                }
                else -> {}
            }
        }
        categoryViewModel.searchHistory.observe(this) {
            with(binding) {
                // All entries are removed on each emission so a new list never stacks on the old
                // views. An empty list hides the whole section.
                llSearchHistory.isVisible = it.isNotEmpty()
                flSearchHistory.removeAllViews()
                if (it.isNotEmpty()) {
                    // At most 30 entries are shown, in the order the list gives.
                    it.take(30).forEach {
                        val v = HolderSearchHistoryBinding.inflate(layoutInflater)
                        v.tvKeyword.text = it.keyword
                        v.root.setClickThrottled {
                            lifecycleScope.launch { categoryViewModel.repo.addSearchHistory(it.keyword) }
                            Navigator.openPostsPaging(this@SearchPostsActivity, SearchType(it.keyword), false)
                        }
                        flSearchHistory.addView(v.root)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel.getPostCategories(postType)
        categoryViewModel.loadSearchHistory()
    }

    override fun onStart() {
        super.onStart()
        // Redraws the grid each time the screen becomes visible again.
        categoryAdapter.notifyDataSetChanged()
        // Posted with a 500 ms delay on the field instead of showing the keyboard right away.
        binding.etSearch.postDelayed({
            showKeyboard(binding.etSearch)
        }, 500L)
    }

    lateinit var categoryAdapter: CategoryAdapter
    override fun onActionSelected(category: PostCategory) {
        // Sends a click event carrying the category id, then opens the list with hasPaging true.
        // Keyword searches pass false instead.
        getAlService().track(DeepLinkEvent(EventName.clickCategory, mutableMapOf("category" to category.id)))
        Navigator.openPostsPaging(this, Category(category.id), hasPaging = true)
    }
}
