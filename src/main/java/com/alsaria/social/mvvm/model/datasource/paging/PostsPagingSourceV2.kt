/*
 * Cursor-based post paging: the first key is null, and each response's `pagingKey` is stored in
 * `nextKey` for the following load. Only HotType fetches anything; any other type returns an empty
 * list and clears `nextKey`.
 */
package com.alsaria.social.mvvm.model.datasource.paging

import app.social.base.SocialGenericBase
import com.alsaria.social.mvvm.model.data.post.PostInfo
import app.extension.unwrapOrThrow
import app.search.filter.FilterType
import app.search.filter.HotType
import androidx.paging.PagingSource

class PostsPagingSourceV2(
    private val type: FilterType
) : SocialGenericBase<String, PostInfo>() {
    override fun getFirstKey(): String? {
        return null
    }

    override suspend fun getData(key: String?, params: PagingSource.LoadParams<String>): List<PostInfo> {
        // Only the hot feed is served by the cursor-based endpoint
        val posts = when (type) {
            HotType -> apiManager.postApi.getPostsV2(
                url = constants.url1028(type),
                headers = authManager.getAppAuthHeaders(),
                next = key,
                count = params.loadSize
            ).unwrapOrThrow()
            else -> null
        }
        // With no response, `data` is empty, and that empty list is still passed to `updatePosts`.
        val data = posts?.data ?: emptyList()
        nextKey = posts?.pagingKey
        database.updatePosts(data)
        return data
    }
}
