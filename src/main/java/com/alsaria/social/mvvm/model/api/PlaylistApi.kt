/*
 * Retrofit service for the user's playlists: listing, creating, renaming or deleting them, paging
 * through their entries, and adding or removing items. As in the other API interfaces, each method
 * receives a full URL and a header map from its caller and returns an ApiResponse. Playlist and
 * item ids are not parameters here, so they must be built into the URL.
 */
package com.alsaria.social.mvvm.model.api

import api.response.ApiResponse
import com.alsaria.social.mvvm.model.data.playlist.GetMyPlaylistsResBody
import com.alsaria.social.mvvm.model.data.playlist.GetPlaylistEntityResBody
import com.alsaria.social.mvvm.model.data.playlist.PlayListItemUpdateReqBody
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.alsaria.social.mvvm.model.data.playlist.UpdatePlaylistReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PlaylistApi {
    @GET
    suspend fun getMyPlaylists(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<GetMyPlaylistsResBody>

    /**
     * Creation sends only the nested Updater type, while updatePlaylist sends the whole
     * UpdatePlaylistReqBody.
     */
    @POST
    suspend fun createPlaylist(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpdatePlaylistReqBody.Updater
    ): ApiResponse<Unit>

    /**
     * Deletion is a PATCH without a body; the URL names the playlist.
     */
    @PATCH
    suspend fun deletePlaylist(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @PATCH
    suspend fun updatePlaylist(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpdatePlaylistReqBody
    ): ApiResponse<Unit>

    @GET
    suspend fun getPlaylistDetail(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<GetPlaylistEntityResBody>

    /**
     * Entries are paged with before and count query parameters, and the result is a plain list of
     * PlaylistEntityData.
     */
    @GET
    suspend fun getPlaylistEntities(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<PlaylistEntityData>>

    /**
     * Adding or removing an item goes through one PATCH whose body describes the change.
     */
    @PATCH
    suspend fun updatePlaylistItem(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PlayListItemUpdateReqBody
    ): ApiResponse<Unit>

    /**
     * The URL names a single item, and the response lists every playlist that contains it.
     */
    @GET
    suspend fun getPlaylistsOfItem(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<PlaylistData>>
}
