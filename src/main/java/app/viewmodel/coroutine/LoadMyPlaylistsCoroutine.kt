/*
 * Copies each emission of the repository's own-playlists flow into playlistsLiveData until the
 * flow completes.
 */
package app.viewmodel.coroutine

import app.viewmodel.coroutine.PlaylistViewModel

class LoadMyPlaylistsCoroutine(
    private val viewModel: PlaylistViewModel
) {

    suspend fun run() {
        viewModel.repo.getMyPlayLists().collect {
            viewModel.playlistsLiveData.value = it
        }
    }
}
