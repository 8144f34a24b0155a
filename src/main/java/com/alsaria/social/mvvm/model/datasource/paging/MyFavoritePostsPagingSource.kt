package com.alsaria.social.mvvm.model.datasource.paging

import androidx.paging.PagingSource.LoadParams
import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.post.PostInfo
import network.unwrapOrThrow
import app.notification3.PlaylistEntityType

internal class MyFavoritePostsPagingSource : SocialTypedBase() {

    override suspend fun getData(key: Long, params: LoadParams<Long>): List<PostInfo> {
        // Entities that are not posts, and post entities whose post is null, are dropped. A page
        // may therefore hold fewer items than loadSize, or none.
        val items = apiManager.playlistApi.getPlaylistEntities(
            id = constants.favoritesUrl(),
            headers = authManager.getAppAuthHeaders(),
            after = key,
            count = params.loadSize
        ).unwrapOrThrow().filter { it.type == PlaylistEntityType.Post }
        val data = items.mapNotNull { it.post }
        database.updatePosts(data)
        return data
    }
}
