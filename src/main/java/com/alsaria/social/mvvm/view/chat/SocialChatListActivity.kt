/*
 * Shows the user's chats as a paged single-column list. The list refreshes on pull-to-refresh, on
 * each resume, and on chat-update callbacks while resumed. initViews must create the adapter
 * before prepareData attaches it and bindViewModel feeds it paging data from the repository.
 * Refresh load states drive the swipe spinner, the empty placeholder and error toasts, and
 * selecting a chat opens its chatroom by id.
 */
package com.alsaria.social.mvvm.view.chat

import app.chat2.ChatInfoAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import vo.KoinServiceActivity
import social.callback.ChatCallback
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.databinding.ActivitySocialChatListBinding
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import app.extension.showToast
import app.extension.useGridLayoutManager
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.viewmodel.SocialChatViewModel

class SocialChatListActivity : KoinServiceActivity<ActivitySocialChatListBinding>(), ChatCallback {

    private val chatViewModel: SocialChatViewModel by viewModel()

    /**
     * Assigned in initViews; because it is lateinit, reading it before then throws.
     */
    internal lateinit var chatPagingAdapter: ChatInfoAdapter

    override fun initViews() {
        chatPagingAdapter = ChatInfoAdapter(this)
    }

    override fun setupToolbar() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            chatPagingAdapter.refresh()
        }
    }

    override fun prepareData() {
        binding.rvMessage.useGridLayoutManager(spanCount = 1)
        binding.rvMessage.adapter = chatPagingAdapter
        with(lifecycleScope) {
            launch {
                // Only changes to the refresh state pass through, so append and prepend progress
                // never re-run the handling below.
                chatPagingAdapter.loadStateFlow.distinctUntilChangedBy {
                    it.refresh
                }.collect { loadState ->
                    if (loadState.refresh !is LoadState.Loading) binding.swipeRefreshLayout.isRefreshing = false
                    when (loadState.refresh) {
                        LoadState.Loading -> {}
                        is LoadState.NotLoading -> {
                            // For example, zero items after a finished refresh hides the list and
                            // shows the empty placeholder instead.
                            val isNonEmpty = chatPagingAdapter.itemCount >= 1
                            binding.rvMessage.isVisible = isNonEmpty
                            binding.llEmpty.isVisible = !isNonEmpty
                        }

                        is LoadState.Error -> {
                            with(loadState.refresh as LoadState.Error) {
                                // The toast appears only when resumed is true, so a failed refresh
                                // in the background shows nothing.
                                if (resumed) this@SocialChatListActivity.showToast(error.message)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        lifecycleScope.launchWhenStarted {
            chatViewModel.repo.getChats().collect { pagingData ->
                chatPagingAdapter.submitData(pagingData)
                // Clears the spinner after each paging snapshot is handed to the adapter.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        chatPagingAdapter.refresh()
    }

    override fun onChatUpdated(chatId: String, userName: String) {
        // Ignores updates unless resumed, because onResume refreshes the list anyway.
        if (resumed) {
            chatPagingAdapter.refresh()
        }
    }

    override fun onChatSelected(chatInfo: ChatInfo) {
        Navigator.openChatroom(context = this, chatId = chatInfo.chatId)
    }

    override fun onChatDeleted(chatInfo: ChatInfo) {
    }

    override fun onUserClicked(userProfile: UserSimpleInfo) {
    }

    override val isOneLink: Boolean get() {
        return true
    }
}
