package com.alsaria.social.mvvm.model.datasource.paging

import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.post.PostInfo
import extension.unwrapOrThrow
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
import n5.k2_2

class PostsPagingSource(
    private val type: FilterType,
    private val hasPaging: Boolean
) : SocialTypedBase<PostInfo>() {
    /**
     * Every branch except SearchType sends key as lastDate; SearchType ignores both key and page
     * size.
     */
    override suspend fun getData(key: Long, params: k2_2.a_2<Long>): List<PostInfo> {
        // There is no else branch, so a new FilterType subtype will not compile until it gets a
        // branch here.
        val posts = when (type) {
            // HotType is matched by equality rather than with is, so it is a single object with no
            // fields to send.
            HotType -> apiManager.postApi.getPosts(
                type = constants.postsUrl(type),
                authHeaders = authManager.getAppAuthHeaders(),
                lastDate = key,
                pageSize = params.a
            ).unwrapOrThrow()
            is NewType -> apiManager.postApi.getPosts(
                type = constants.postsUrl(type),
                authHeaders = authManager.getAppAuthHeaders(),
                lastDate = key,
                pageSize = params.a,
                specialty = type.specialty,
                isStudent = type.student
            ).unwrapOrThrow()
            is VoteType -> apiManager.postApi.getPosts(
                type = constants.postsUrl(type),
                authHeaders = authManager.getAppAuthHeaders(),
                lastDate = key,
                pageSize = params.a,
                specialty = type.specialty,
                isStudent = type.student
            ).unwrapOrThrow()
            is FilterTag -> apiManager.postApi.getFilterPosts(
                type = constants.postsUrl(type),
                authHeaders = authManager.getAppAuthHeaders(),
                tag = type.tag,
                lastDate = key,
                pageSize = params.a
            ).unwrapOrThrow()
            is Category -> apiManager.postApi.getCategoryPosts(
                type = constants.postsUrl(type),
                authHeaders = authManager.getAppAuthHeaders(),
                category = type.category,
                lastDate = key,
                pageSize = params.a
            ).unwrapOrThrow()
            is Department -> apiManager.postApi.getDepartmentPosts(
                type = constants.postsUrl(type),
                authHeaders = authManager.getAppAuthHeaders(),
                department = type.department,
                lastDate = key,
                pageSize = params.a,
            ).unwrapOrThrow()
            is Facility -> apiManager.postApi.getFacilityPosts(
                type = constants.postsUrl(type),
                authHeaders = authManager.getAppAuthHeaders(),
                facility = type.facility,
                lastDate = key,
                pageSize = params.a
            ).unwrapOrThrow()
            is UserFavoriteType -> apiManager.postApi.getPosts(
                type = constants.userFavoritePostsUrl(type.userId),
                authHeaders = authManager.getAppAuthHeaders(),
                lastDate = key,
                pageSize = params.a
            ).unwrapOrThrow()
            is UserType -> apiManager.postApi.getPosts(
                type = constants.userPostsUrl(type.userId),
                authHeaders = authManager.getAppAuthHeaders(),
                lastDate = key,
                pageSize = params.a
            ).unwrapOrThrow()
            is NewsLatestType -> apiManager.postApi.getPosts(
                type = constants.newsLatestPostsUrl(),
                authHeaders = authManager.getAppAuthHeaders(),
                lastDate = key,
                pageSize = params.a
            ).unwrapOrThrow()
            is NewsSuggestionType -> apiManager.postApi.getPosts(
                type = constants.newsSuggestionPostsUrl(),
                authHeaders = authManager.getAppAuthHeaders(),
                lastDate = key,
                pageSize = params.a
            ).unwrapOrThrow()
            // Search results are not paged; the whole result comes in one call
            is SearchType -> apiManager.postApi.searchPosts(
                type = constants.searchPostsUrl(),
                authHeaders = authManager.getAppAuthHeaders(),
                query = type.keyword
            ).unwrapOrThrow()
        }
        // The page is written to the database before it is returned. A failed call throws from
        // unwrapOrThrow first, so nothing is written on failure.
        database.updatePosts(posts)
        return posts
    }

    /**
     * With hasPaging false, no page after the first is requested, whatever the base rule decides.
     */
    override fun shouldLoadMore(loaded: Int, requested: Int): Boolean {
        return hasPaging && super.shouldLoadMore(loaded, requested)
    }
}
