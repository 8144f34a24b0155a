/*
 * Loads pages of posts for one feed filter and writes each fetched batch to the local database
 * before handing it to the pager. The FilterType subtype picks both the API call and the URL
 * builder, and decides whether specialty, student, tag, category, department, facility or keyword
 * fields are sent. The Long paging key goes out as `before` and `params.loadSize` as `count` on
 * every branch except search. A failed response surfaces as an exception from `unwrapOrThrow`. The
 * `shouldLoadMore` override lets the `hasPaging` flag stop further loads whatever the base class
 * decides.
 */
package com.alsaria.social.mvvm.model.datasource.paging

import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.post.PostInfo
import app.extension.unwrapOrThrow
import app.search.filter.Category
import app.search.filter.Department
import app.search.filter.Facility
import app.search.filter.FilterTag
import app.search.filter.FilterType
import app.search.filter.HotType
import app.search.filter.NewType
import app.search.filter.NewsLatestType
import app.search.filter.NewsSuggestionType
import app.search.filter.SearchType
import app.search.filter.UserFavoriteType
import app.search.filter.UserType
import app.search.filter.VoteType
import androidx.paging.PagingSource

/**
 * `hasPaging` is read only by `shouldLoadMore`, so it limits how many pages load but not how each
 * page is fetched.
 */
class PostsPagingSource(
    private val type: FilterType,
    private val hasPaging: Boolean
) : SocialTypedBase<PostInfo>() {
    /**
     * Fetches one page for `key` and returns it after caching. The `when` is used as a value and
     * has no `else`, so a new FilterType subtype will not compile until it gets a branch here.
     */
    override suspend fun getData(key: Long, params: PagingSource.LoadParams<Long>): List<PostInfo> {
        val posts = when (type) {
            // `HotType` is matched by equality rather than `is`, and unlike the new and vote feeds
            // it sends no specialty or student fields. The first seven branches build their URL
            // from `url1027(type)`; the user, news and search branches use other builders.
            HotType -> apiManager.postApi.getPosts(
                url = constants.url1027(type),
                headers = authManager.getAppAuthHeaders(),
                before = key,
                count = params.loadSize
            ).unwrapOrThrow()
            is NewType -> apiManager.postApi.getPosts(
                url = constants.url1027(type),
                headers = authManager.getAppAuthHeaders(),
                before = key,
                count = params.loadSize,
                specialty = type.specialty,
                student = type.student
            ).unwrapOrThrow()
            is VoteType -> apiManager.postApi.getPosts(
                url = constants.url1027(type),
                headers = authManager.getAppAuthHeaders(),
                before = key,
                count = params.loadSize,
                specialty = type.specialty,
                student = type.student
            ).unwrapOrThrow()
            is FilterTag -> apiManager.postApi.getFilterPosts(
                url = constants.url1027(type),
                headers = authManager.getAppAuthHeaders(),
                tag = type.tag,
                before = key,
                count = params.loadSize
            ).unwrapOrThrow()
            is Category -> apiManager.postApi.getCategoryPosts(
                url = constants.url1027(type),
                headers = authManager.getAppAuthHeaders(),
                category = type.category,
                before = key,
                count = params.loadSize
            ).unwrapOrThrow()
            is Department -> apiManager.postApi.getDepartmentPosts(
                url = constants.url1027(type),
                headers = authManager.getAppAuthHeaders(),
                department = type.department,
                before = key,
                count = params.loadSize,
            ).unwrapOrThrow()
            is Facility -> apiManager.postApi.getFacilityPosts(
                url = constants.url1027(type),
                headers = authManager.getAppAuthHeaders(),
                facility = type.facility,
                before = key,
                count = params.loadSize
            ).unwrapOrThrow()
            is UserFavoriteType -> apiManager.postApi.getPosts(
                url = constants.url1029(type.userId),
                headers = authManager.getAppAuthHeaders(),
                before = key,
                count = params.loadSize
            ).unwrapOrThrow()
            is UserType -> apiManager.postApi.getPosts(
                url = constants.url1030(type.userId),
                headers = authManager.getAppAuthHeaders(),
                before = key,
                count = params.loadSize
            ).unwrapOrThrow()
            is NewsLatestType -> apiManager.postApi.getPosts(
                url = constants.url1031(),
                headers = authManager.getAppAuthHeaders(),
                before = key,
                count = params.loadSize
            ).unwrapOrThrow()
            is NewsSuggestionType -> apiManager.postApi.getPosts(
                url = constants.url1032(),
                headers = authManager.getAppAuthHeaders(),
                before = key,
                count = params.loadSize
            ).unwrapOrThrow()
            // Search results are not paged; the whole result comes in one call
            is SearchType -> apiManager.postApi.searchPosts(
                url = constants.url1033(),
                headers = authManager.getAppAuthHeaders(),
                keyword = type.keyword
            ).unwrapOrThrow()
        }
        // The database write runs only after the call succeeded, because `unwrapOrThrow` throws
        // before reaching it. The same list is then returned, so the cache and the page hold
        // identical items.
        database.updatePosts(posts)
        return posts
    }

    /**
     * When `hasPaging` is false this returns false without calling the base, for example for a
     * search whose single response holds all results. When it is true, the base decision stands.
     */
    override fun shouldLoadMore(loaded: Int, requested: Int): Boolean {
        return hasPaging && super.shouldLoadMore(loaded, requested)
    }
}
