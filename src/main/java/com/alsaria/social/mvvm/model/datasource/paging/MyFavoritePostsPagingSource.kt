/*
 * Pages favorite posts: it fetches playlist entities from url1051, keeps only Post entries, writes
 * their posts to the database and returns them.
 */
package com.alsaria.social.mvvm.model.datasource.paging

import androidx.paging.PagingSource.LoadParams
import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.post.PostInfo
import app.extension.unwrapOrThrow
import app.notification3.PlaylistEntityType

internal class MyFavoritePostsPagingSource : SocialTypedBase<PostInfo>() {

    override suspend fun getData(key: Long, params: LoadParams<Long>): List<PostInfo> {
        val items = apiManager.playlistApi.getPlaylistEntities(
            url = constants.url1051(),
            headers = authManager.getAppAuthHeaders(),
            before = key,
            count = params.loadSize
        ).unwrapOrThrow().filter { it.type == PlaylistEntityType.Post }
        // Post entries whose post is null are dropped, so a page can hold fewer items than
        // params.loadSize.
        val data = items.mapNotNull { it.post }
        database.updatePosts(data)
        return data
    }
}
