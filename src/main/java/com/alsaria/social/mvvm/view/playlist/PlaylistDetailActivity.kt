/*
 * Shows one playlist's entities in a single-column list and handles the actions a user can take on
 * the playlist and its entities. The playlist arrives as an intent extra, and its id is used to
 * request the detail from PlaylistViewModel. LiveData observers then render the result, show and
 * dismiss a shared loading dialog, and reload after a save or update succeeds. The toolbar options
 * dialog leads either to rename or to a delete confirmation, and a successful delete closes the
 * screen. Adapter callbacks come back here to open an entity action dialog or navigate.
 */
package com.alsaria.social.mvvm.view.playlist

import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import app.adapter.PlaylistAdapter
import app.base.BaseActivity
import social.callback.PlaylistEntityCallback
import com.alsaria.social.databinding.ActivityPlaylistDetailBinding
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.obtefen.gale.R
import app.dialog2.CreatePlaylistDialog
import app.dialog2.FavoriteEntityActionDialog
import app.dialog2.PlaylistActionDialog
import app.dialog2.SocialCommonDialog
import app.notification3.PlaylistEntityType
import app.extension.makeEdgeToEdge
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.loading.LoadingDialog
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import app.extension.setClickThrottled
import app.viewmodel.coroutine.PlaylistViewModel

class PlaylistDetailActivity : BaseActivity<ActivityPlaylistDetailBinding>(), PlaylistEntityCallback {

    /**
     * Resolved through Koin on first access and scoped to this activity.
     */
    private val viewModel by viewModel<PlaylistViewModel>()

    /**
     * Replaced with the server's info on each successful load, so the options dialog and the
     * delete request use the latest name and privacy.
     */
    private var playlistData: PlaylistData? = null
    /**
     * These lateinit fields are assigned in onPostBind, and any hook that reads one before then
     * throws.
     */
    private lateinit var playlistEntityAdapter: PlaylistAdapter
    private lateinit var favoriteActionDialog: PlaylistActionDialog
    private lateinit var favoriteEntityActionDialog: FavoriteEntityActionDialog
    private lateinit var updateFavoriteDialog: CreatePlaylistDialog
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var confirmDeleteDialog: SocialCommonDialog

    override fun prepareData() {
        makeEdgeToEdge(this)
    }

    override fun initViews() {
        // The key must match the one the sender used; when the extra is absent, playlistData stays
        // null.
        playlistData = IntentCompat.getParcelableExtra(
            intent, "intent_playlist_data", PlaylistData::class.java
        )
    }

    override fun bindViewModel() {
        // A span count of 1 gives a single column.
        binding.rvPlaylistEntity.useGridLayoutManager(1)
        binding.rvPlaylistEntity.adapter = playlistEntityAdapter
        // Spacing values not passed here keep their defaults
        binding.rvPlaylistEntity.setSpacing(
            spacingLeft = 15,
            spacingRight = 15,
            spacingBottom = 10,
            horizontalSpacing = 15,
            verticalSpacing = 10
        )
    }

    override fun onAfterLayout() {
        // Each observer is tied to this activity's lifecycle. Loading shows the one shared loading
        // dialog, and both Success and Failure dismiss it.
        viewModel.playlistEntityResultLiveData.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }

                is Result.Success -> {
                    loadingDialog.dismiss()

                    val resBody = result.data
                    // Overwrites the copy read from the intent.
                    playlistData = resBody.info
                    binding.tvPlaylistName.text = resBody.info.name
                    binding.llPrivatePlaylistBadge.visibility =
                        if (resBody.info.isPrivate) View.VISIBLE else View.GONE

                    // The count shown comes from the response's count field, not from the list
                    // size.
                    binding.tvCount.text = getString(
                        R.string.playlist_favorite_item_count, resBody.count
                    )
                    playlistEntityAdapter.submitList(resBody.data)
                }

                is Result.Failure -> {
                    loadingDialog.dismiss()
                    showToast(message = result.message)
                    // On load failure the screen closes, because there is no playlist to show.
                    handleBack()
                }
            }
        }

        viewModel.deletePlaylistResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }

                is Result.Success -> {
                    loadingDialog.dismiss()
                    // The playlist no longer exists after a delete, so the screen closes.
                    handleBack()
                }

                is Result.Failure -> {
                    loadingDialog.dismiss()
                    showToast(message = result.message)
                }
            }
        }

        // Saves and updates show no loading dialog. Success triggers a full reload, which
        // refreshes the list, the count and the name.
        viewModel.itemSaveStateResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                }

                is Result.Success -> {
                    loadPlaylistEntities()
                }

                is Result.Failure -> {
                    showToast(message = result.message)
                }
            }
        }

        viewModel.updatePlaylistResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                }

                is Result.Success -> {
                    loadPlaylistEntities()
                }

                is Result.Failure -> {
                    showToast(message = result.message)
                }
            }
        }
    }

    override fun onPostBind() {
        // The adapter receives this activity as its listener, so entity clicks arrive at the two
        // callbacks at the bottom.
        playlistEntityAdapter = PlaylistAdapter(listener = this)
        favoriteActionDialog = PlaylistActionDialog()
        favoriteActionDialog.setFragmentManager(supportFragmentManager)
        favoriteEntityActionDialog = FavoriteEntityActionDialog()
        favoriteEntityActionDialog.setFragmentManager(supportFragmentManager)
        loadingDialog = LoadingDialog()
        loadingDialog.setFragmentManager(supportFragmentManager)

        updateFavoriteDialog = CreatePlaylistDialog()
        updateFavoriteDialog.setFragmentManager(supportFragmentManager)

        confirmDeleteDialog = SocialCommonDialog()
        confirmDeleteDialog.setFragmentManager(supportFragmentManager)
        confirmDeleteDialog.setupFromResIds(
            context = this,
            titleRes = R.string.playlist_delete_playlist,
            contentRes = R.string.playlist_delete_playlist_content,
            positiveRes = R.string.common_ok,
            negativeRes = R.string.common_cancel,
        )
        // The confirmation can be dismissed without choosing either button.
        confirmDeleteDialog.isCancelable = true
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }

        binding.ivOptions.setClickThrottled {
            // The dialog is handed the current playlistData at tap time, so it reflects the latest
            // successful load.
            favoriteActionDialog.playlistData = playlistData
            favoriteActionDialog.showDialog()
        }

        // Playlist options
        favoriteActionDialog.onRename = {
            updateFavoriteDialog.palylist = it
            updateFavoriteDialog.showDialog()
        }
        // Delete goes through the confirmation dialog first; only its positive button calls
        // deletePlaylist.
        favoriteActionDialog.onDelete = {
            confirmDeleteDialog.showDialog()
        }
        confirmDeleteDialog.onPositive = {
            viewModel.deletePlaylist(playlistData?.playListId.orEmpty())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and reads whatever playlistData holds by then. A null playlist
        // still sends orEmpty's non-null id.
        loadPlaylistEntities()
    }

    private fun loadPlaylistEntities() {
        // The result arrives through playlistEntityResultLiveData, not as a return value.
        viewModel.loadPlaylistDetail(playlistData?.playListId.orEmpty())
    }


    // Handle event

    override fun onPlaylistEntityAdded(playlistEntityData: PlaylistEntityData) {
        // Both fields are set before showDialog, so the dialog knows the playlist and the tapped
        // entity.
        favoriteEntityActionDialog.playlistData = playlistData
        favoriteEntityActionDialog.playlistEntityData = playlistEntityData
        favoriteEntityActionDialog.showDialog()
    }

    override fun onPlaylistEntityRemoved(playlistEntityData: PlaylistEntityData) {
        val paramId = playlistEntityData.paramId
        // Only Post entities open comments with their paramId; every other type is ignored.
        when (playlistEntityData.type) {
            PlaylistEntityType.Post -> Navigator.openComments(this, paramId)
            else -> {}
        }
    }
}
