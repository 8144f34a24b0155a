/*
 * Asks the repository for all playlists with extra information about the given item, then
 * publishes each emitted result to playlistItemsLiveData.
 */
package app.viewmodel.coroutine

import app.playlist.PlaylistItem
import app.viewmodel.coroutine.PlaylistViewModel

class LoadPlaylistsWithItemsCoroutine(
    private val viewModel: PlaylistViewModel,
    private val request: PlaylistItem
) {

    suspend fun run() {
        viewModel.repo.getAllPlaylistsWithItemExtraInfo(request)
            .collect { result ->
                viewModel.playlistItemsLiveData.value = result
            }
    }
}
