/*
 * Exposes playlist operations to screens through MutableLiveData fields that hold Result values.
 * The two update methods collect repository flows straight into their LiveData field. The other
 * public methods each pass this view model to a helper coroutine class and call its run inside
 * viewModelScope, so that work is tied to the view model's lifetime.
 */
package app.viewmodel.coroutine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.playlist.AddToPlaylistResBody
import app.playlist.PlaylistExtraInfo
import app.playlist.PlaylistItem
import base.BaseViewModel
import com.alsaria.social.mvvm.model.data.playlist.GetPlaylistEntityResBody
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.alsaria.social.mvvm.model.repo.playlist.PlaylistRepository
import kotlinx.coroutines.launch
import repository.Result

class PlaylistViewModel(
    internal val repo: PlaylistRepository
) :
    BaseViewModel() {

    /**
     * Views observe these fields. Values are assigned through value, which LiveData only allows on
     * the main thread; viewModelScope launches on the main dispatcher.
     */
    val createPlaylistResult = MutableLiveData<Result<Unit>>()
    val deletePlaylistResult = MutableLiveData<Result<Unit>>()
    val updatePlaylistResult = MutableLiveData<Result<Unit>>()
    val playlistsLiveData = MutableLiveData<Result<List<PlaylistData>>>()
    val playlistEntityResultLiveData = MutableLiveData<Result<GetPlaylistEntityResBody>>()
    val itemSaveStateResult = MutableLiveData<Result<AddToPlaylistResBody>>()
    val playlistItemsLiveData = MutableLiveData<Result<List<PlaylistExtraInfo>>>()
    val playlistEntitiesLiveData =
        MutableLiveData<Result<List<PlaylistEntityData>>>()

    fun updatePlaylistItemSaveState(
        playlistData: PlaylistData,
        item: PlaylistItem,
        isSaved: Boolean
    ) {
        // Each value the repository flow emits overwrites itemSaveStateResult, so an observer that
        // subscribes late sees only the latest one. Calling this twice starts two separate
        // collections, and their values can interleave.
        viewModelScope.launch {
            repo.updatePlayListItemSaveState(
                playlistData,
                item,
                isSaved
            ).collect {
                itemSaveStateResult.value = it
            }
        }
    }

    fun updatePlaylist(
        playListId: String,
        playListName: String,
        isPrivate: Boolean
    ) {
        viewModelScope.launch {
            // The id, name and privacy flag go to the repository together, so one call sets all
            // three.
            repo.updatePlayList(playListId, playListName, isPrivate)
                .collect {
                    updatePlaylistResult.value = it
                }
        }
    }

    fun createPlaylist(playlistName: String, isPrivate: Boolean) {
        // The new playlist's name and privacy are passed to the helper, and run is called inside
        // the launched coroutine.
        viewModelScope.launch { CreatePlaylistCoroutine(this@PlaylistViewModel, playlistName, isPrivate).run() }
    }

    fun deletePlaylist(playlistId: String) {
        viewModelScope.launch { DeletePlaylistCoroutine(this@PlaylistViewModel, playlistId).run() }
    }

    fun loadMyPlaylists() {
        viewModelScope.launch { LoadMyPlaylistsCoroutine(this@PlaylistViewModel).run() }
    }

    fun loadLatestFavorites(limit: Int) {
        viewModelScope.launch { LoadLatestFavoritesCoroutine(this@PlaylistViewModel, limit).run() }
    }

    fun loadPlaylistDetail(playlistId: String) {
        viewModelScope.launch { LoadPlaylistDetailCoroutine(this@PlaylistViewModel, playlistId).run() }
    }

    fun loadPlaylistsWithItems(item: PlaylistItem) {
        viewModelScope.launch { LoadPlaylistsWithItemsCoroutine(this@PlaylistViewModel, item).run() }
    }
}
