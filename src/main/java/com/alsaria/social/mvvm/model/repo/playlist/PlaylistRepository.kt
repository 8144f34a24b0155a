/*
 * Wraps a remote playlist source and a local post store behind flows for the UI layer. Most
 * methods run inside requestFlow, unwrap the remote response and pass the value to callOnSuccess.
 * The two paging methods instead return the remote pager's flow directly, with no Result wrapping.
 * Fetching the latest favorites also stores their posts locally before emitting.
 */
package com.alsaria.social.mvvm.model.repo.playlist

import androidx.paging.PagingData
import api.response.getOrNull
import app.extension.unwrapOrThrow
import app.notification3.PlaylistEntityType
import app.playlist.AddToPlaylistResBody
import app.playlist.PlaylistExtraInfo
import app.playlist.PlaylistItem
import com.alsaria.social.mvvm.model.data.playlist.GetMyPlaylistsResBody
import com.alsaria.social.mvvm.model.data.playlist.GetPlaylistEntityResBody
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.alsaria.social.mvvm.model.data.post.PostInfo
import kotlinx.coroutines.flow.Flow
import postcache.PostBackupStore
import paging.BaseRepository
import playlist.PlaylistRepository as PlaylistRemoteDataSource
import repository.Result

class PlaylistRepository(
    private val remote: PlaylistRemoteDataSource,
    private val postLocal: PostBackupStore,
) : BaseRepository() {

    fun createPlayList(name: String, isPrivate: Boolean): Flow<Result<Unit>> = requestFlow {
        remote.createPlaylist(name, isPrivate).unwrapOrThrow()
        callOnSuccess(Unit)
    }

    fun deletePlayList(playListId: String): Flow<Result<Unit>> = requestFlow {
        remote.deletePlaylist(playListId).unwrapOrThrow()
        callOnSuccess(Unit)
    }

    /**
     * Uses getOrNull instead of unwrapOrThrow, so a null playlists response gives an empty list
     * and a null membership response marks every playlist unsaved. Example: playlists A, B and C
     * with the item only in B give A false, B true, C false.
     */
    fun getAllPlaylistsWithItemExtraInfo(item: PlaylistItem): Flow<Result<List<PlaylistExtraInfo>>> = requestFlow {
        val resp: GetMyPlaylistsResBody? = remote.getMyPlaylists().getOrNull()
        val allPlaylists = resp?.data ?: listOf()

        // playlists that already hold the item
        val containsItem = remote.getPlaylistsOfItem(item).getOrNull() ?: listOf()

        callOnSuccess(
            allPlaylists.map { playlist ->
                val isFav = containsItem.map { it.playListId }.contains(playlist.playListId)
                PlaylistExtraInfo(
                    playlist,
                    isSaved = isFav
                )
            }
        )
    }

    fun getMyLatestFavoriteItems(size:Int): Flow<Result<List<PlaylistEntityData>>> = requestFlow {
        val resp = remote.getMyLatestFavoriteItems(size = size).unwrapOrThrow()
        // cache the posts among the favorites locally
        val posts: List<PostInfo> = resp.filter { it.type == PlaylistEntityType.Post }.mapNotNull { it.post }
        // The posts are written to the local store before the result is emitted.
        postLocal.updatePosts(posts)
        callOnSuccess(resp)
    }

    fun getMyLatestFavoriteItemsPaging(): Flow<PagingData<PlaylistEntityData>> {
        return remote.getMyLatestFavoriteItemsPaging().flow
    }

    fun getMyPlayLists(): Flow<Result<List<PlaylistData>>> = requestFlow {
        val resp = remote.getMyPlaylists().unwrapOrThrow()
        // The default playlist, built from resp.info.count, is inserted at index 0 of a copy, so
        // resp.data is not modified. Example: three remote playlists yield four entries, with the
        // default first.
        callOnSuccess(
            resp.data
                .toMutableList()
                .also {
                    // the default playlist always comes first
                    it.add(0, PlaylistData.defaultPlaylist(resp.info.count))
                }.toList()
        )
    }

    fun getMyUnlistedFavoriteItemsPaging(): Flow<PagingData<PlaylistEntityData>> {
        return remote.getMyUnlistedFavoriteItemsPaging().flow
    }

    fun getPlayListDetail(playListId: String): Flow<Result<GetPlaylistEntityResBody>> = requestFlow {
        val resp = remote.getPlaylistDetail(playListId).unwrapOrThrow()
        callOnSuccess(resp)
    }

    fun updatePlayList(playListId: String, name: String, isPrivate: Boolean): Flow<Result<Unit>> = requestFlow {
        remote.updatePlaylist(playListId,name, isPrivate).unwrapOrThrow()
        callOnSuccess(Unit)
    }

    fun updatePlayListItemSaveState(playlistData: PlaylistData, item: PlaylistItem, isSaved: Boolean): Flow<Result<AddToPlaylistResBody>> = requestFlow {
        remote.updatePlaylistItemSaveState(playlistData, item, isSaved).unwrapOrThrow()
        // The emitted body is built from the arguments; the remote reply is used only for its
        // success check.
        callOnSuccess(AddToPlaylistResBody(playlistData, isSaved))
    }
}
