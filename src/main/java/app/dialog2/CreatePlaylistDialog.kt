/*
 * Creates a new playlist or edits an existing one, choosing the mode by whether palylist is null
 * when the view is ready. initViewModel builds the loading dialog and fetches PlaylistViewModel
 * from the host activity's store, and it must run before observeData and bindListeners, which read
 * those lateinit fields. The positive button reads the name field and the private switch, then
 * calls createPlaylist or updatePlaylist. The matching result LiveData shows the loading dialog
 * while loading. On success it hides the loading dialog and calls notifyPositive; on failure it
 * hides it and shows the failure message as a toast.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dialog2

import app.base.BaseDialogScreen
import app.extension.showToast
import app.loading.LoadingDialog
import app.ui.DialogUtils
import app.viewmodel.coroutine.PlaylistViewModel
import app.banner.ViewModelCreator
import com.alsaria.social.databinding.DialogCreateNewFavoriteBinding
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.obtefen.gale.R
import org.koin.android.ext.android.getKoinScope
import repository.Result

class CreatePlaylistDialog : BaseDialogScreen<DialogCreateNewFavoriteBinding>() {

    override fun isCancelableOnBack(): Boolean = true

    lateinit var viewModel: PlaylistViewModel
    /**
     * Null means create mode and non-null means edit mode; it must be assigned before onViewReady
     * runs to change the texts, the prefilled values and which view model call the button makes.
     */
    var palylist: PlaylistData? = null

    lateinit var loadingDialog: LoadingDialog

    override fun initViewModel() {
        val dialog = LoadingDialog()
        // The loading dialog is attached to the activity's fragment manager, not this dialog's
        // child manager.
        dialog.setFragmentManager(getBaseActivity()!!.supportFragmentManager)
        loadingDialog = dialog

        val activity = getBaseActivity()!!
        val viewModelStore = activity.viewModelStore
        viewModel = ViewModelCreator.createViewModel(
            PlaylistViewModel::class.java,
            viewModelStore,
            viewModelStore,
            activity.defaultViewModelCreationExtras,
            activity.getKoinScope()
        )
    }

    override fun observeData() {
        // The observer is registered with the activity as lifecycle owner, so it stays active for
        // as long as the activity lives, not just while this dialog is open.
        viewModel.createPlaylistResult.observe(getBaseActivity()!!) { result ->
            when (result) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }

                is Result.Success -> {
                    loadingDialog.dismissDialog()
                    notifyPositive()
                }

                is Result.Failure -> {
                    loadingDialog.dismissDialog()
                    getBaseActivity()!!.showToast(message = result.message)
                }
            }
        }

        // Updates are handled exactly like creates, so both modes finish through the same success
        // and failure paths.
        viewModel.updatePlaylistResult.observe(getBaseActivity()!!) { result ->
            when (result) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }

                is Result.Success -> {
                    loadingDialog.dismissDialog()
                    notifyPositive()
                }

                is Result.Failure -> {
                    loadingDialog.dismissDialog()
                    getBaseActivity()!!.showToast(message = result.message)
                }
            }
        }
    }

    override fun onViewReady() {
        val p = palylist
        requireBinding().apply {
            if (p == null) {
                tvTitle.text = getString(R.string.playlist_create_new_playlist)
                tvPlaylistNameSubtitle.text = getString(R.string.playlist_create_new_playlist)
                tvPositive.text = getString(R.string.playlist_create_new_playlist_button)
                // Create mode starts from an empty field and a checked private switch, whatever an
                // earlier show left there.
                etPlaylistName.setText(null)
                swPrivate.isChecked = true
            } else {
                tvTitle.text = getString(R.string.playlist_update_playlist)
                tvPlaylistNameSubtitle.text = getString(R.string.playlist_update_playlist_name)
                tvPositive.text = getString(R.string.common_complete)
                // Edit mode prefills the field and switch from the playlist, so leaving them
                // untouched resubmits the current name and privacy.
                etPlaylistName.setText(p.name)
                swPrivate.isChecked = p.isPrivate
            }
        }
    }

    override fun bindListeners() {
        DialogUtils.setSafeClickListener(this, requireBinding().tvCancel) {
            dismissDialog()
        }

        DialogUtils.setSafeClickListener(this, requireBinding().tvPositive) {
            val name = requireBinding().etPlaylistName.text.toString()
            val isPrivate = requireBinding().swPrivate.isChecked

            // An empty name makes the click do nothing, without any message; the check is isEmpty,
            // so a name of only spaces such as "  " still goes through.
            if (name.isEmpty()) return@setSafeClickListener

            val p = palylist
            if (p == null) {
                viewModel.createPlaylist(name, isPrivate)
            } else {
                // The update targets the playlist by its playListId and sends both values, even
                // ones that are unchanged.
                viewModel.updatePlaylist(p.playListId, name, isPrivate)
            }
        }
    }

    override fun onPrepare() = Unit
    override fun updateViews() = Unit
    override fun onDismiss() = Unit
}
