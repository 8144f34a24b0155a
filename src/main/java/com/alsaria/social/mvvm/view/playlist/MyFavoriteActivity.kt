/*
 * Shows the user's favorites screen: a single-column list of recent favorite entities above a
 * two-column grid of playlist cards, both filled from PlaylistViewModel live data. The base class
 * hooks share lateinit state: onPostBind creates the adapters and dialogs, and setupToolbar and
 * bindViewModel then use them, so it must run first. loadFavoriteData refetches both lists on
 * every onStart, on confirming the playlist dialog and on closing the entity action dialog.
 * Results reach the adapters only through the observers registered in onAfterLayout. The callback
 * overrides send adapter taps to a dialog or to another screen.
 */
package com.alsaria.social.mvvm.view.playlist

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AddPlaylistCardAdapter
import app.adapter.PlaylistAdapter
import app.dialog2.CreatePlaylistDialog
import app.dialog2.FavoriteEntityActionDialog
import app.extension.makeEdgeToEdge
import app.extension.setClickThrottled
import app.extension.setSpacing
import app.extension.useGridLayoutManager
import app.notification3.PlaylistEntityType
import vo.KoinServiceActivity
import app.viewmodel.coroutine.PlaylistViewModel
import com.alsaria.social.databinding.ActivityMyFavoriteBinding
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.obtefen.gale.R
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import social.callback.PlaylistCallback
import social.callback.PlaylistEntityCallback

class MyFavoriteActivity :
    KoinServiceActivity<ActivityMyFavoriteBinding>(),
    PlaylistCallback,
    PlaylistEntityCallback {

    /**
     * Obtained lazily through Koin's viewModel delegate, scoped to this activity.
     */
    private val viewModel: PlaylistViewModel by viewModel()
    /**
     * The lateinit fields are assigned in onPostBind; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playlistEntityAdapter: PlaylistAdapter
    private lateinit var playlistCardAdapter: AddPlaylistCardAdapter
    private lateinit var updateFavoriteDialog: CreatePlaylistDialog
    private lateinit var favoriteEntityActionDialog: FavoriteEntityActionDialog

    override fun onPostBind() {
        playlistEntityAdapter = PlaylistAdapter(this)
        playlistCardAdapter = AddPlaylistCardAdapter(this)
        updateFavoriteDialog = CreatePlaylistDialog()
        // Each dialog gets the activity's fragment manager here, before any later showDialog call.
        updateFavoriteDialog.setFragmentManager(supportFragmentManager)
        favoriteEntityActionDialog = FavoriteEntityActionDialog()
        favoriteEntityActionDialog.setFragmentManager(supportFragmentManager)
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
        binding.cvGoAllLatestFavorite.setClickThrottled {
            Navigator.startActivitySafely(
                this,
                Intent(this, MyLatestFavoriteItemsActivity::class.java),
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out,
            )
        }
        // Confirming the dialog refetches both lists so its result shows at once.
        updateFavoriteDialog.onPositive = {
            loadFavoriteData()
        }
        // Any dismissal, whatever action was taken, triggers a full reload of both lists.
        favoriteEntityActionDialog.dismissCallback = {
            loadFavoriteData()
        }
    }

    override fun prepareData() {
        makeEdgeToEdge(this)
    }

    override fun bindViewModel() = with(binding) {
        rvLatestFavoriteItems.useGridLayoutManager(1)
        rvLatestFavoriteItems.adapter = playlistEntityAdapter
        rvLatestFavoriteItems.setSpacing(spacingLeft = 15, spacingRight = 15, firstSpacingStart = 15, firstSpacingEnd = 15)
        val playlistGridLayoutManager = GridLayoutManager(this@MyFavoriteActivity, 2)
        // With two columns, items of view type 1 share a row and all others fill it. For example,
        // one item of another type followed by three cards lays out as rows [0], [1, 2], [3].
        playlistGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Playlist cards take one column, every other item spans the whole row
            override fun getSpanSize(position: Int): Int {
                // The lookup reads view types from playlistCardAdapter by position, so it matches
                // only while that adapter is the one attached to rvPlaylist.
                return when (playlistCardAdapter.getItemViewType(position)) {
                    1 -> 1
                    else -> 2
                }
            }
        }
        rvPlaylist.layoutManager = playlistGridLayoutManager
        rvPlaylist.setSpacing(
            spacingLeft = 15, spacingRight = 7, spacingBottom = 7,
            firstSpacingStart = 15, firstSpacingEnd = 15
        )
        rvPlaylist.adapter = playlistCardAdapter
    }

    override fun onAfterLayout() {
        // Both observers follow the activity lifecycle. Loading and Failure leave the current
        // content as it is.
        viewModel.playlistsLiveData.observe(this) {
            when (it) {
                is Result.Loading-> {}
                is Result.Success -> {
                    // The whole playlist set is replaced and every card is rebound.
                    playlistCardAdapter.playlists = it.data
                    playlistCardAdapter.notifyDataSetChanged()
                }
                is Result.Failure -> {

                }
            }
        }
        viewModel.playlistEntitiesLiveData.observe(this) {
            when (it) {
                is Result.Loading -> {}
                is Result.Success -> {
                    playlistEntityAdapter.submitList(it.data)
                }
                is Result.Failure -> {

                }
            }
        }
    }

    override fun onRefresh() {
        // Cleared so no playlist set on an earlier showing carries into this one.
        updateFavoriteDialog.palylist = null
        updateFavoriteDialog.showDialog()
    }

    override fun onPlaylistSelected(playlistData: PlaylistData) {
        val slideLeftAnimation = R.anim.anim_right_slide_out
        val slideRightAnimation = R.anim.anim_right_slide_in
        // The default playlist opens the unlisted-favorites screen with no extras. Any other
        // playlist opens the detail screen with its data under "intent_playlist_data".
        if (playlistData.isDefaultPlaylist) {
            Navigator.startActivitySafely(
                this,
                Intent(this, MyUnlistedFavoriteItemActivity::class.java),
                slideRightAnimation,
                slideLeftAnimation
            )
        } else {
            val intent = Intent(this, PlaylistDetailActivity::class.java)
            intent.putExtra("intent_playlist_data", playlistData)
            Navigator.startActivitySafely(
                this,
                intent,
                slideRightAnimation,
                slideLeftAnimation
            )
        }
    }

    override fun onPlaylistEntityAdded(playlistEntityData: PlaylistEntityData) {
        // The entity must be set before showing so the dialog acts on the tapped item.
        favoriteEntityActionDialog.playlistEntityData = playlistEntityData
        favoriteEntityActionDialog.showDialog()
    }

    override fun onPlaylistEntityRemoved(playlistEntityData: PlaylistEntityData) {
        val paramId = playlistEntityData.paramId
        // Only Post entities react, opening comments for paramId. Every other type is ignored.
        when (playlistEntityData.type) {
            PlaylistEntityType.Post -> {
                Navigator.openComments(
                    this,
                    paramId
                )

            }

            else -> {}
        }
    }

    override fun onPlaylistUpdated(playlistData: PlaylistData, isDeleted: Boolean) {

    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so changes made on child screens show up.
        loadFavoriteData()
    }

    /**
     * Sends both requests on each call. Their results arrive through the observers set in
     * onAfterLayout, not through return values.
     */
    fun loadFavoriteData() {
        viewModel.loadMyPlaylists()
        viewModel.loadLatestFavorites(3)
    }
}
