package com.alsaria.social.mvvm.model.api

import api.response.ApiResponse
import com.alsaria.social.mvvm.model.data.playlist.GetMyPlaylistsResBody
import com.alsaria.social.mvvm.model.data.playlist.GetPlaylistEntityResBody
import com.alsaria.social.mvvm.model.data.playlist.PlayListItemUpdateReqBody
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.alsaria.social.mvvm.model.data.playlist.UpdatePlaylistReqBody
import s10.a_2
import s10.f_2
import s10.j_2
import s10.n_2
import s10.o_2
import s10.t_2
import s10.y_2

/**
 * No call here takes an id parameter; every playlist or item is picked through url.
 */
interface PlaylistApi {
    @f_2
    suspend fun getMyPlaylists(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<GetMyPlaylistsResBody>

    /**
     * Creation sends UpdatePlaylistReqBody.Updater, while updatePlaylist sends the outer
     * UpdatePlaylistReqBody.
     */
    @o_2
    suspend fun createPlaylist(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: UpdatePlaylistReqBody.Updater
    ): ApiResponse<Unit>

    /**
     * deletePlaylist, updatePlaylist and updatePlaylistItem share one annotation; only url and
     * body tell them apart.
     */
    @n_2
    suspend fun deletePlaylist(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @n_2
    suspend fun updatePlaylist(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: UpdatePlaylistReqBody
    ): ApiResponse<Unit>

    @f_2
    suspend fun getPlaylistDetail(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<GetPlaylistEntityResBody>

    /**
     * Pages with before and count, like the chat lists. It returns a bare list, not a wrapper body
     * like getMyPlaylists.
     */
    @f_2
    suspend fun getPlaylistEntities(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("before") before: Long,
        @t_2("count") count: Int
    ): ApiResponse<List<PlaylistEntityData>>

    @n_2
    suspend fun updatePlaylistItem(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: PlayListItemUpdateReqBody
    ): ApiResponse<Unit>

    /**
     * The item is identified only through url.
     */
    @f_2
    suspend fun getPlaylistsOfItem(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<List<PlaylistData>>
}
