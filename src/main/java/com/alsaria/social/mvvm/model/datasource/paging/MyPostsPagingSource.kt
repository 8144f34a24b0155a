/*
 * Pages the user's posts from url1036 through the post API and writes each fetched page to the
 * database before handing it to the pager.
 */
package com.alsaria.social.mvvm.model.datasource.paging

import androidx.paging.PagingSource.LoadParams
import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.post.PostInfo
import app.extension.unwrapOrThrow

internal class MyPostsPagingSource : SocialTypedBase<PostInfo>() {

    override suspend fun getData(key: Long, params: LoadParams<Long>): List<PostInfo> {
        val data = apiManager.postApi.getPosts(
            url = constants.url1036(),
            headers = authManager.getAppAuthHeaders(),
            before = key,
            count = params.loadSize
        ).unwrapOrThrow()
        // The write happens before the return, so the database already holds the page when the
        // pager receives it.
        database.updatePosts(data)
        return data
    }
}
