/*
 * A sheet that lists the user's playlists for one item and lets each be toggled as containing it.
 * Each time the sheet is shown, it asks PlaylistViewModel to load playlists with that item. It
 * renders playlistItemsLiveData into AddToPlaylistAdapter. The adapter reports toggles back
 * through PlaylistCallback, and they are forwarded as save-state updates. A nested
 * CreatePlaylistDialog makes new playlists and triggers a reload when confirmed.
 */
package app.dialog2

import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import android.view.View
import app.adapter.AddToPlaylistAdapter
import app.base.BaseScreen
import app.extension.setSpacing
import app.extension.useGridLayoutManager
import app.playlist.PlaylistItem
import app.viewmodel.coroutine.PlaylistViewModel
import com.alsaria.social.databinding.DialogFavoriteListBinding
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import repository.Result
import social.callback.PlaylistCallback

class FavoriteListDialog() : BaseScreen<DialogFavoriteListBinding>(), PlaylistCallback {
    private lateinit var viewModel: PlaylistViewModel

    private lateinit var playlistAdapter: AddToPlaylistAdapter

    lateinit var updateFavoriteDialog: CreatePlaylistDialog


    /**
     * Must be assigned before the dialog is shown, since onShown and onPlaylistUpdated read it.
     */
    lateinit var item: PlaylistItem

    override fun onShown() {
        reloadItems()
    }

    override fun onRefresh() {
        // palylist is cleared so the nested dialog does not keep a playlist from an earlier use.
        updateFavoriteDialog.palylist = null
        updateFavoriteDialog.showDialog()
    }

    override fun onPlaylistSelected(playlistData: PlaylistData) {
        // No op
    }

    /**
     * The adapter reports a toggled playlist. The update always targets the item this dialog was
     * opened for.
     */
    override fun onPlaylistUpdated(playlistData: PlaylistData, isSaved: Boolean) {
        viewModel.updatePlaylistItemSaveState(
            playlistData = playlistData,
            item = item,
            isSaved = isSaved
        )
    }

    override fun shouldMatchParentHeight(): Boolean {
        return false
    }

    private fun reloadItems() {
        viewModel.loadPlaylistsWithItems(item = item)
    }

    override fun bindClicks() {
        // After a playlist is created, the list is fetched again so it appears with its state for
        // the current item.
        updateFavoriteDialog.onPositive = {
            reloadItems()
        }
    }

    override fun setupViews() {
        binding.rvPlaylist.useGridLayoutManager(1)
        binding.rvPlaylist.adapter = playlistAdapter
        binding.rvPlaylist.setSpacing(
            spacingLeft = 10,
            spacingTop = 20,
            horizontalSpacing = 10,
            spacingRight = 10
        )
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel<PlaylistViewModel>()

        playlistAdapter = AddToPlaylistAdapter(this)

        updateFavoriteDialog = CreatePlaylistDialog().apply {
            setFragmentManager(this@FavoriteListDialog.baseActivity!!.supportFragmentManager)
        }
    }

    override fun observeState() {
        // The LiveData is activity-scoped and observed with the activity as owner. Results from
        // other screens using the same view model also update this list.
        viewModel.playlistItemsLiveData.observe(baseActivity!!) {
            when(it) {
                is Result.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvPlaylist.visibility = View.GONE
                }
                is Result.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.rvPlaylist.visibility = View.VISIBLE

                    val data = it.data
                    // The whole list is replaced and redrawn. Each load gives a full snapshot, not
                    // a diff.
                    playlistAdapter.items = data
                    playlistAdapter.notifyDataSetChanged()
                }
                is Result.Failure -> {
                    binding.progressBar.visibility = View.GONE
                    // On failure the list stays visible with whatever items it last held.
                    binding.rvPlaylist.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDismiss() {

    }


}
