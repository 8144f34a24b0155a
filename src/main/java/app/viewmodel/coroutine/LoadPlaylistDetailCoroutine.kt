/*
 * Fetches one playlist's detail by id from the view model's repository and stores each emitted
 * result in playlistEntityResultLiveData.
 */
package app.viewmodel.coroutine

import app.viewmodel.coroutine.PlaylistViewModel

class LoadPlaylistDetailCoroutine(private val viewModel: PlaylistViewModel, private val playlistId: String) {
    suspend fun run() {
        viewModel.repo.getPlayListDetail(playlistId)
            .collect { result ->
                viewModel.playlistEntityResultLiveData.value = result
            }
    }
}
