/*
 * Shows a paged, single-column list of the user's favorite playlist entities, taking its data
 * source from an IntentType read from the arguments under "intent_type". The adapter and action
 * dialog are created in initArguments, before the views and listeners use them. initObservers
 * feeds PagingData into the adapter, and the adapter's refresh load state drives the swipe-refresh
 * spinner, the empty view and the error toasts. The list reloads on pull-to-refresh, on dialog
 * dismissal and in onResumeRefresh. Callback events either open the action dialog for an entity
 * or, for posts, open its comments.
 */
package app.profile.favorite

import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import vo.KoinServiceDialog
import app.chat2.PlaylistAdapter
import app.dialog2.FavoriteEntityActionDialog
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.notification3.PlaylistEntityType
import app.viewmodel.coroutine.PlaylistViewModel
import com.alsaria.social.databinding.FragmentPostsBinding
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import social.callback.PlaylistEntityCallback

class ProfileTabFavoriteFragment : KoinServiceDialog<FragmentPostsBinding>(), PlaylistEntityCallback {

    /**
     * Stays null when the arguments lack "intent_type"; initObservers then collects nothing and no
     * data is ever submitted.
     */
    var intentType: IntentType? = null

    lateinit var playlistEntityPagingAdapter: PlaylistAdapter

    lateinit var favoriteEntityActionDialog: FavoriteEntityActionDialog

    private val viewModel: PlaylistViewModel by viewModel()

    /**
     * Parcelable so it can travel in the arguments bundle; each case selects one repository paging
     * method in initObservers.
     */
    sealed class IntentType : Parcelable {
        @Parcelize
        object LatestFavorites : IntentType()

        @Parcelize
        object UnlistedFavorites : IntentType()
    }


    override fun onPlaylistEntityAdded(playlistEntityData: PlaylistEntityData) {
        // The same dialog instance is reused, so playlistData is cleared to keep a value from an
        // earlier showing away from this entity.
        favoriteEntityActionDialog.apply {
            playlistData = null
            this.playlistEntityData = playlistEntityData
            showDialog()
        }
    }

    override fun onPlaylistEntityRemoved(playlistEntityData: PlaylistEntityData) {
        val paramId = playlistEntityData.paramId
        // Only Post entities navigate; every other type is ignored.
        when (playlistEntityData.type) {
            PlaylistEntityType.Post -> Navigator.openComments(baseActivity!!, paramId)
            else -> {}
        }
    }


    override fun initListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener { playlistEntityPagingAdapter.refresh() }

        // Reloads the list from the repository whenever the dialog closes.
        favoriteEntityActionDialog.dismissCallback = {
            playlistEntityPagingAdapter.refresh()
        }
    }


    override fun initViews() {
        binding.apply {
            llRoot.setBackgroundColor(ContextCompat.getColor(baseActivity!!, android.R.color.white))
            rvPosts.apply {
                useGridLayoutManager(1)
                setSpacing(10, 10, 15, spacingRight = 15, spacingLeft = 15)
                adapter = playlistEntityPagingAdapter
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Keying on refresh ignores append and prepend changes, so this block runs only when
            // the refresh state itself changes.
            playlistEntityPagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect {
                    // Stops the spinner on any finished refresh, including failures.
                    if (it.refresh !is LoadState.Loading) binding.swipeRefreshLayout.isRefreshing = false
                    // An Error shows a toast only while the fragment is added, because
                    // baseActivity may be unavailable otherwise.
                    when (val refreshState = it.refresh) {
                        is LoadState.NotLoading -> {
                            // Read after the refresh settles: 0 items hides rvPosts and shows
                            // llEmpty, while 1 or more does the reverse.
                            val hasItems = playlistEntityPagingAdapter.itemCount >= 1
                            binding.apply {
                                rvPosts.isVisible = hasItems
                                llEmpty.isVisible = !hasItems
                            }
                        }

                        // Loading changes nothing, so the spinner and the current views stay as
                        // they are.
                        LoadState.Loading -> {
                        }

                        is LoadState.Error -> if (isAdded) baseActivity?.showToast(message = refreshState.error.message)
                    }
                }
        }
    }


    private fun createAdapterAndDialog() {
        playlistEntityPagingAdapter = PlaylistAdapter(listener = this)
        favoriteEntityActionDialog = FavoriteEntityActionDialog().apply {
            setFragmentManager(this@ProfileTabFavoriteFragment.childFragmentManager) // the screen's, not the new dialog's
        }
    }


    override fun initObservers() {
        // The when covers both sealed cases and null, so no else branch is needed.
        val flow = when (intentType) {
            IntentType.LatestFavorites -> viewModel.repo.getMyLatestFavoriteItemsPaging()
            IntentType.UnlistedFavorites -> viewModel.repo.getMyUnlistedFavoriteItemsPaging()
            null -> null
        }
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flow?.collect {
                playlistEntityPagingAdapter.submitData(it)
                // Each new PagingData emission also stops the spinner.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }


    override fun initArguments() {
        createAdapterAndDialog() // first: initViews and initListeners read them (initData runs last)
        intentType = arguments?.let {
            BundleCompat.getParcelable(it, "intent_type", IntentType::class.java)
        }
    }

    override fun onResumeRefresh() {
        super.onResumeRefresh()
        // Reloads the list on every call to this hook, in addition to whatever super does.
        playlistEntityPagingAdapter.refresh()
    }

}
