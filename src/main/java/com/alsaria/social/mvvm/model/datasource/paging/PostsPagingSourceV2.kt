package com.alsaria.social.mvvm.model.datasource.paging

import app.social.base.SocialGenericBase
import com.alsaria.social.mvvm.model.data.post.PostInfo
import extension.unwrapOrThrow
import app.search.filter.FilterType
import app.search.filter.HotType
import n5.k2_2

class PostsPagingSourceV2(
    private val type: FilterType
) : SocialGenericBase<String, PostInfo>() {
    /**
     * A null first key makes the first request go out with no cursor.
     */
    override fun getFirstKey(): String? {
        return null
    }

    override suspend fun getData(key: String?, params: k2_2.a_2<String>): List<PostInfo> {
        // Only the hot feed is served by the cursor-based endpoint
        val posts = when (type) {
            HotType -> apiManager.postApi.getPostsV2(
                type = constants.postsV2Url(type),
                authHeaders = authManager.getAppAuthHeaders(),
                lastCursor = key,
                pageSize = params.a
            ).unwrapOrThrow()
            else -> null
        }
        // Any type other than HotType yields an empty page and a null next key.
        val data = posts?.data ?: emptyList()
        // The next cursor comes from the response, not from the last item, so it is set before
        // returning.
        setNextKey(posts?.pagingKey)
        database.updatePosts(data)
        return data
    }
}
