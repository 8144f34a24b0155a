/*
 * Shows the dating chat list as paged rows, with a horizontal row of users who liked me above it;
 * both are fed from activity-scoped view models. The adapters are lateinit, so initArguments has
 * to run before initViews, initObservers or refreshChatList touch them. The chat pager's load
 * states drive the spinner, the empty view and the swipe-refresh indicator. Swipe-to-refresh
 * reloads the chats. onResume reloads the chats and also asks for the liked-me users.
 */
package dating.chat2

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.base3.BaseDeslaDialog
import app.dating.LikeListener
import app.dating.LikedMeAdapter
import app.dating.info.ChatInfoListener
import app.dating.viewmodel.DatingChatViewModel
import app.dating.viewmodel.DatingViewModel
import app.extension.setClickThrottled
import app.extension.useHorizontalLayoutManager
import app.extension.useGridLayoutManager
import com.obtefen.desla.databinding.FragmentDatingChatListBinding
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import dating.chat.ChatInfoAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import launcher.AppLauncher
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result

/**
 * The dating home's chat list: one row per matched user, page by page. A row opens the chatroom,
 * its avatar the user's dating profile, and a long press deletes the chat. Above it, the new-match
 * row shows how many users liked me; a tap opens them (MyDatingUsersActivity).
 */
class DatingChatListFragment : BaseDeslaDialog<FragmentDatingChatListBinding>(), ChatInfoListener,
    LikeListener {

    /**
     * Taken from the activity's scope, so these view models outlive this fragment's views and are
     * shared with anything else in the activity that asks for them.
     */
    private val chatViewModel: DatingChatViewModel by activityViewModel()
    private val datingViewModel: DatingViewModel by activityViewModel()

    private lateinit var chatInfoAdapter: ChatInfoAdapter
    private lateinit var likedMeAdapter: LikedMeAdapter

    private var onFilterClickListener: (() -> Unit)? = null

    fun setOnFilterClickListener(listener: () -> Unit) {
        this.onFilterClickListener = listener
    }

    /**
     * Asks the paging adapter to reload from its source. The results arrive through the getChats
     * collection in initObservers and show up in the load-state collector in initViews.
     */
    fun refreshChatList() {
        chatInfoAdapter.refresh()
    }

    override fun initArguments() {
        chatInfoAdapter = ChatInfoAdapter(this)
        likedMeAdapter = LikedMeAdapter(this)
    }

    override fun initViews() {
        binding.rvMessages.apply {
            useGridLayoutManager(1)
            adapter = chatInfoAdapter
        }
        binding.rvNewMatch.apply {
            useHorizontalLayoutManager()
            adapter = likedMeAdapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the refresh state pass through, so append loads while scrolling do
            // not touch the spinner or the empty view.
            chatInfoAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect { loadStates ->
                if (loadStates.refresh !is LoadState.Loading) binding.swipeRefreshLayout.isRefreshing = false
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        binding.progressBar.isVisible = false
                        // Visibility is decided once a refresh has finished. With zero items the
                        // list hides and llEmpty shows; with one or more items it is the reverse.
                        binding.rvMessages.isVisible = chatInfoAdapter.itemCount >= 1
                        binding.llEmpty.isGone = chatInfoAdapter.itemCount >= 1
                    }

                    is LoadState.Error -> {
                        binding.progressBar.isVisible = false
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    LoadState.Loading -> binding.progressBar.isVisible = true
                }
            }
        }
    }

    override fun initListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshChatList()
        }
        binding.ivFilter.setClickThrottled {
            onFilterClickListener?.invoke()
        }
    }

    override fun initObservers() {
        datingViewModel.likedMeUsers.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // Only users whose likedMe flag is set are kept. Results other than Success leave
                // the previous row on screen.
                likedMeAdapter.users = result.data.filter { it.likedMe }
                likedMeAdapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.repository.getChats().collect {
                // Each PagingData from getChats replaces the adapter's data.
                chatInfoAdapter.submitData(it)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Runs on every return to this screen, so chats and liked-me users are fetched again, for
     * example after coming back from a chatroom.
     */
    override fun onResume() {
        super.onResume()
        refreshChatList()
        datingViewModel.getMyLikedMeUsers()
    }

    override fun submitUsers(users: List<DatingUser>) {
        AppLauncher.openMyDatingUsers(getBaseActivity()!!)
    }

    override fun onChatInfoClick(chatInfo: DatingChatInfo) {
        AppLauncher.openDeslaChat(getBaseActivity()!!, chatInfo.chatId)
    }

    override fun onChatInfoDelete(chatInfo: DatingChatInfo) {
        lifecycleScope.launch {
            // A Success result reloads the whole list so the deleted row goes away; any other
            // result leaves the list as it was.
            chatViewModel.repository.deleteChatroom(chatInfo.chatId).collect {
                if (it is Result.Success) refreshChatList()
            }
        }
    }

    override fun onUserClick(user: DatingUserProfile) {
        AppLauncher.openProfile(getBaseActivity()!!, user)
    }
}
