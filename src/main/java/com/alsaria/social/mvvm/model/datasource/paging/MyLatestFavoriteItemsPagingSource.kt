/*
 * Pages playlist entities from url1051 and hands every entity type to the pager, while only the
 * posts inside Post entries are written to the database.
 */
package com.alsaria.social.mvvm.model.datasource.paging

import androidx.paging.PagingSource.LoadParams
import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import app.extension.unwrapOrThrow
import app.notification3.PlaylistEntityType

internal class MyLatestFavoriteItemsPagingSource : SocialTypedBase<PlaylistEntityData>() {

    override suspend fun getData(
        key: Long, params: LoadParams<Long>
    ): List<PlaylistEntityData> {
        val items = apiManager.playlistApi.getPlaylistEntities(
            url = constants.url1051(),
            headers = authManager.getAppAuthHeaders(),
            before = key,
            count = params.loadSize
        ).unwrapOrThrow()
        // Only the posts are cached; every entity is returned.
        val data = items.filter { it.type == PlaylistEntityType.Post }.mapNotNull { it.post }
        database.updatePosts(data)
        // This returns items, not data, so for a page of three posts and two other entities the
        // pager gets all five and the database gets three.
        return items
    }
}
