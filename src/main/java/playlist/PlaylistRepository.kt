/*
 * Wraps the playlist and favorites endpoints. Each suspend method picks a URL from the inherited
 * constants, attaches the app auth headers and calls apiManager.playlistApi, returning its
 * ApiResponse unexamined. Two methods instead return Paging Pagers over favorites, and their
 * paging sources do their own loading. Items are sent as an id and type pair, and an item's saved
 * state in a playlist is changed through separate save and unsave URLs.
 */
package playlist

import api.response.ApiResponse
import app.social.base.SocialMinimalBase
import com.alsaria.social.mvvm.model.data.playlist.GetMyPlaylistsResBody
import com.alsaria.social.mvvm.model.data.playlist.GetPlaylistEntityResBody
import com.alsaria.social.mvvm.model.data.playlist.PlayListItemUpdateReqBody
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.alsaria.social.mvvm.model.data.playlist.UpdatePlaylistReqBody
import com.alsaria.social.mvvm.model.datasource.paging.MyLatestFavoriteItemsPagingSource
import com.alsaria.social.mvvm.model.datasource.paging.MyUnlistedFavoriteItemsPagingSource
import app.playlist.PlaylistItem
import app.playlist.PostPlaylistItem
import androidx.paging.Pager
import androidx.paging.PagingConfig

/**
 * apiManager, constants and authManager come from SocialMinimalBase; this class adds no state of
 * its own.
 */
class PlaylistRepository : SocialMinimalBase() {

    suspend fun createPlaylist(name: String, isPrivate: Boolean): ApiResponse<Unit> {
        // The bare Updater is the body here, while updatePlaylist wraps the same Updater in
        // UpdatePlaylistReqBody, so the two endpoints receive differently nested bodies.
        return apiManager.playlistApi.createPlaylist(
            url = constants.url1046(),
            headers = authManager.getAppAuthHeaders(),
            body = UpdatePlaylistReqBody.Updater(name = name, isPrivate = isPrivate)
        )
    }

    suspend fun deletePlaylist(playlistId: String): ApiResponse<Unit> {
        // The playlist id travels only in the URL; there is no request body.
        return apiManager.playlistApi.deletePlaylist(
            url = constants.url1044(playlistId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * The before of Int.MAX_VALUE asks for the latest items, size of them, in one call, so there
     * are no further pages.
     */
    suspend fun getMyLatestFavoriteItems(size: Int): ApiResponse<List<PlaylistEntityData>> {
        return apiManager.playlistApi.getPlaylistEntities(
            url = constants.url1051(),
            headers = authManager.getAppAuthHeaders(),
            before = Int.MAX_VALUE.toLong(),
            count = size,
        )
    }

    fun getMyLatestFavoriteItemsPaging(): Pager<Long, PlaylistEntityData> {
        // Page size 20. The factory builds a new paging source on each call, which Paging requires
        // after every invalidation such as a refresh.
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                MyLatestFavoriteItemsPagingSource()
            }
        )
    }

    suspend fun getMyPlaylists(): ApiResponse<GetMyPlaylistsResBody> {
        return apiManager.playlistApi.getMyPlaylists(
            url = constants.url1050(),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    fun getMyUnlistedFavoriteItemsPaging(): Pager<Long, PlaylistEntityData> {
        // Same setup as the latest-favorites pager, but over the unlisted favorites source.
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                MyUnlistedFavoriteItemsPagingSource()
            }
        )
    }

    suspend fun getPlaylistDetail(playlistId: String): ApiResponse<GetPlaylistEntityResBody> {
        return apiManager.playlistApi.getPlaylistDetail(
            url = constants.url1045(playlistId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    suspend fun getPlaylistsOfItem(item: PlaylistItem): ApiResponse<List<PlaylistData>> {
        // Only post items have a URL; any other PlaylistItem subtype throws
        // NoWhenBranchMatchedException before a request is made, so a new item type needs a branch
        // here.
        val apiUrl = when (item) {
            is PostPlaylistItem -> constants.url1049(item.id)
            else -> throw NoWhenBranchMatchedException()
        }
        return apiManager.playlistApi.getPlaylistsOfItem(
            url = apiUrl,
            headers = authManager.getAppAuthHeaders(),
        )
    }

    suspend fun removeFromAllPlaylists(item: PlaylistItem): ApiResponse<Unit> {
        // Sends the same id-and-type body as updatePlaylistItemSaveState, but to a URL that
        // carries no playlist id.
        return apiManager.playlistApi.updatePlaylistItem(
            url = constants.url1053(),
            headers = authManager.getAppAuthHeaders(),
            body = PlayListItemUpdateReqBody(paramId = item.id, type = item.type)
        )
    }

    suspend fun updatePlaylist(playlistId: String, name: String, isPrivate: Boolean): ApiResponse<Unit> {
        // Name and isPrivate are always sent together; this method cannot change one without
        // supplying the other.
        return apiManager.playlistApi.updatePlaylist(
            url = constants.url1047(playlistId),
            headers = authManager.getAppAuthHeaders(),
            body = UpdatePlaylistReqBody(updater = UpdatePlaylistReqBody.Updater(name = name, isPrivate = isPrivate)),
        )
    }

    suspend fun updatePlaylistItemSaveState(playlist: PlaylistData, item: PlaylistItem, isSaved: Boolean): ApiResponse<Unit> {
        // true sends the item to the save URL for this playlist's id, false to the unsave URL; for
        // example, isSaved false on playlist p calls url1052(p.playListId).
        val apiUrl = if (isSaved) {
            constants.url1048(playlist.playListId)
        } else {
            constants.url1052(playlist.playListId)
        }
        return apiManager.playlistApi.updatePlaylistItem(
            url = apiUrl,
            headers = authManager.getAppAuthHeaders(),
            body = PlayListItemUpdateReqBody(paramId = item.id, type = item.type)
        )
    }
}
