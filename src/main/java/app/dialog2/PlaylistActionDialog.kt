/*
 * A small action sheet for a playlist that offers rename and delete. The actions are carried out
 * by callbacks the caller assigns. Each tap calls its callback and then notifyPositive.
 */
package app.dialog2

import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import app.base.BaseScreen
import app.extension.setThrottledClickListener
import app.viewmodel.coroutine.PlaylistViewModel
import com.alsaria.social.databinding.DialogFavoriteActionBinding
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData

class PlaylistActionDialog : BaseScreen<DialogFavoriteActionBinding>() {
    /**
     * Called with the current playlistData. It is skipped if playlistData is null, but
     * notifyPositive still runs.
     */
    var onRename: ((PlaylistData) -> Unit)? = null
    /**
     * Takes no argument, so the caller must know which playlist is being deleted.
     */
    var onDelete: (() -> Unit)? = null
    var playlistData: PlaylistData? = null

    init {
        expandOnStart = true
        skipCollapsed = true
    }

    override fun shouldMatchParentHeight(): Boolean {
        return false
    }

    override fun bindClicks() {
        binding.llChangeName.setThrottledClickListener {
            playlistData?.let {
                onRename?.invoke(it)
            }
            notifyPositive()
        }
        binding.llDelete.setThrottledClickListener {
            onDelete?.invoke()
            notifyPositive()
        }
    }

    override fun setupViews() {

    }

    override fun initViewModel() {
        getActivityViewModel<PlaylistViewModel>()
    }

    override fun observeState() {

    }

    override fun onShown() {

    }

    override fun onDismiss() {

    }


}
