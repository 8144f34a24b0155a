/*
 * Forwards each result of the repository's playlist creation into the view model's
 * createPlaylistResult.
 */
package app.viewmodel.coroutine

import app.viewmodel.coroutine.PlaylistViewModel

class CreatePlaylistCoroutine(
    private val viewModel: PlaylistViewModel,
    private val playlistName: String,
    private val isPrivate: Boolean
) {

    /**
     * Suspends until the flow completes, and each emission replaces the previous value.
     */
    suspend fun run() =
        viewModel.repo.createPlayList(playlistName, isPrivate)
            .collect { result ->
                viewModel.createPlaylistResult.value = result
            }
}
