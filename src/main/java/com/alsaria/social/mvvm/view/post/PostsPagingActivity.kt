/*
 * Shows the post list for one filter. Launcher packs the FilterType and a paging flag into an
 * Intent. initViews reads them back, sets the title and toolbar icons by the filter's kind, and
 * passes both values to a PostListFragment as arguments under the same keys. The fragment is added
 * only when the container is empty, so a recreated activity keeps its restored fragment instead of
 * stacking a new one.
 */
package com.alsaria.social.mvvm.view.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import app.category.PostCategory
import app.post.callbacks.PostListFragment
import app.search.filter.Category
import app.search.filter.Department
import app.search.filter.Facility
import app.search.filter.FilterTag
import app.search.filter.FilterType
import app.search.filter.SearchType
import com.alsaria.social.databinding.ActivityCategoryPostsBinding
import navigation.Navigator
import vo.KoinServiceActivity

/**
 * The posts of one category, tag, department, facility or search, in a [PostListFragment].
 * Opened by Navigator.openPostsPaging and the posts deep link.
 */
class PostsPagingActivity : KoinServiceActivity<ActivityCategoryPostsBinding>() {

    object Launcher {
        /**
         * postType travels as a Parcelable extra and is read back in initViews.
         */
        fun launch(context: Context, postType: FilterType, hasPaging: Boolean): Intent =
            Intent(context, PostsPagingActivity::class.java).apply {
                putExtra(INTENT_POST_TYPE, postType)
                putExtra(INTENT_HAS_PAGING, hasPaging)
            }
    }

    private var postType: FilterType? = null
    /**
     * Stays true when the extra is missing.
     */
    private var hasPaging: Boolean = true

    // Only a category list knows its PostCategory; it is handed to the composer.
    private val postCategory: PostCategory?
        get() = (postType as? Category)?.let { PostCategory.from(getApp(), it.category) }

    override fun initViews() {
        postType = IntentCompat.getParcelableExtra(intent, INTENT_POST_TYPE, FilterType::class.java)
        hasPaging = intent.getBooleanExtra(INTENT_HAS_PAGING, true)

        // A category whose PostCategory does not resolve shows its raw category string, and any
        // other kind shows nothing.
        binding.tvTitle.text = when (val type = postType) {
            is Category -> postCategory?.let { getString(it.title) } ?: type.category
            is FilterTag -> "#${type.tag}"
            is SearchType -> type.keyword
            is Department -> type.department
            is Facility -> type.facility
            else -> ""
        }
        // Search results are not a place to write a post from.
        binding.ivCreatePost.isVisible = postType !is SearchType
        binding.ivDepartmentFilter.isVisible = false

        if (supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) == null) {
            val fragment = PostListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(INTENT_POST_TYPE, postType)
                    putBoolean(INTENT_HAS_PAGING, hasPaging)
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainerView.id, fragment)
                .commit()
        }
    }

    override fun setupToolbar() {
        binding.ivBack.onClick {
            handleBack()
        }
        binding.ivCreatePost.onClick {
            // A category list opens the composer with that category preselected, while other kinds
            // pass null.
            Navigator.openCreatePost(this, postCategory)
        }
    }

    companion object {
        // Read back by PostListFragment.readArguments.
        private const val INTENT_POST_TYPE = "intent_post_type"
        private const val INTENT_HAS_PAGING = "intent_has_paging"
    }
}
