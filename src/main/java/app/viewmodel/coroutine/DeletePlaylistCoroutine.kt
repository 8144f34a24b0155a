/*
 * Passes each result of deleting the given playlist through the view model's repository into
 * deletePlaylistResult.
 */
package app.viewmodel.coroutine

import app.viewmodel.coroutine.PlaylistViewModel

class DeletePlaylistCoroutine(private val viewModel: PlaylistViewModel, private val playlistId: String) {
    suspend fun run() = viewModel.repo.deletePlayList(playlistId).collect { result ->
        viewModel.deletePlaylistResult.value = result
    }
}
