/*
 * A bottom-sheet action menu for one saved playlist entity. It can add the entity to playlists,
 * hide or show an unsave option, and remove the entity from the current playlist. initViewModel
 * must run before bindClicks, because bindClicks reads the lateinit child dialogs that
 * initViewModel builds; otherwise Kotlin throws UninitializedPropertyAccessException. Removal goes
 * through a confirm dialog. Its positive callback turns playlistEntityData into a PlaylistItem and
 * passes it to the activity-scoped PlaylistViewModel with isSaved = false.
 */
package app.dialog2

import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import android.view.View
import app.base.BaseScreen
import app.extension.setThrottledClickListener
import app.notification3.PlaylistEntityType
import app.playlist.PlaylistItem
import app.playlist.PostPlaylistItem
import app.playlist.toPlaylistItem
import app.viewmodel.coroutine.PlaylistViewModel
import com.alsaria.social.databinding.DialogFavoriteEntityActionBinding
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.obtefen.gale.R

class FavoriteEntityActionDialog : BaseScreen<DialogFavoriteEntityActionBinding>() {
    private lateinit var viewModel: PlaylistViewModel
    private lateinit var confirmUnsaveDialog: SocialCommonDialog
    private lateinit var favoriteListDialog: FavoriteListDialog

    /**
     * The playlist the entity is viewed in; when null, onShown hides the unsave row.
     */
    var playlistData: PlaylistData? = null
    /**
     * The entity the actions apply to; the caller sets it before showing the dialog.
     */
    var playlistEntityData: PlaylistEntityData? = null

    init {
        expandOnStart = true
        skipCollapsed = true
    }

    override fun shouldMatchParentHeight(): Boolean {
        return false
    }

    override fun bindClicks() {
        binding.llAddToPlaylist.setThrottledClickListener {

            // If the entity is missing or toPlaylistItem yields null, the tap does nothing.
            // Otherwise the item is stored before showing, because FavoriteListDialog reads its
            // lateinit item when shown.
            playlistEntityData?.toPlaylistItem()?.let {
                favoriteListDialog.item = it
                favoriteListDialog.showDialog()
            }
        }
        binding.llShare.setThrottledClickListener {

        }

        binding.llUnsave.setThrottledClickListener {
            confirmUnsaveDialog.showDialog()
        }

        // The callback is registered here, not at click time, so it is in place before the confirm
        // dialog can first be shown.
        confirmUnsaveDialog.onPositive = {
            notifyPositive()
            val item: PlaylistItem? = when (playlistEntityData?.type) {
                PlaylistEntityType.Post -> PostPlaylistItem(id = playlistEntityData!!.paramId)
                null -> null
            }

            item?.let { playlistItem ->
                playlistData.let {
                    viewModel.updatePlaylistItemSaveState(
                        playlistData = it!!,
                        item = playlistItem,
                        isSaved = false
                    )
                }
            }

        }
    }

    override fun setupViews() {

    }

    override fun initViewModel() {
        viewModel = getActivityViewModel<PlaylistViewModel>()

        // Confirm dialog in case of removing post from the playlist
        confirmUnsaveDialog = SocialCommonDialog().apply {
            // Both child dialogs use the host activity's fragment manager, so baseActivity must be
            // attached when initViewModel runs.
            setFragmentManager(this@FavoriteEntityActionDialog.baseActivity!!.supportFragmentManager)
        }.also {
            it.setupFromResIds(
                context = baseActivity!!,
                titleRes = R.string.playlist_remove_from_the_playlist,
                contentRes = R.string.playlist_remote_from_the_playlist_content,
                positiveRes = R.string.common_ok,
                negativeRes = R.string.common_cancel,
                positiveIsDanger = true)
        }

        // Favorite list to display playlist containing specific item
        favoriteListDialog = FavoriteListDialog().apply {
            setFragmentManager(this@FavoriteEntityActionDialog.baseActivity!!.supportFragmentManager)
        }
    }

    override fun observeState() {

    }

    override fun onShown() {
        // Evaluated on each show, so the same instance reflects whatever playlistData was last
        // assigned.
        binding.llUnsave.visibility = if(playlistData != null) View.VISIBLE else View.GONE
    }

    override fun onDismiss() {

    }


}
