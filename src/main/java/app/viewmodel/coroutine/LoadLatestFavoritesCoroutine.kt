/*
 * Streams the repository's latest favorite items for the given limit into
 * playlistEntitiesLiveData, replacing its value on each emission.
 */
package app.viewmodel.coroutine

import app.viewmodel.coroutine.PlaylistViewModel

class LoadLatestFavoritesCoroutine(private val viewModel: PlaylistViewModel, private val limit: Int) {
    suspend fun run() {
        viewModel.repo.getMyLatestFavoriteItems(limit)
            .collect { result ->
                viewModel.playlistEntitiesLiveData.value = result
            }
    }
}
