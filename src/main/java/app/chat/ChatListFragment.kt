package app.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.analytics2.ScreenEvent
import app.event.ChatFlowListener
import app.event.MpFlowBus
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.loading.LoadingDialog
import com.alsaria.megaphone.databinding.FragmentMegaphoneChatListBinding
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import chat.navigation.ChatNavigation
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import megaphone.callback.ChatInfoListener
import megaphone2.MegaphoneChatListAdapter
import megaphone3.MegaphoneChatViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ModelFragment

class ChatListFragment : ModelFragment<FragmentMegaphoneChatListBinding>(), ChatInfoListener, ChatFlowListener {

    companion object {
        const val defaultIndex = 0
    }
    var unreadCountListener: ((Int) -> Unit)? = null
    private lateinit var chatPagingAdapter: MegaphoneChatListAdapter
    private val chatViewModel: MegaphoneChatViewModel by viewModel()

    override fun registerCallbacks() {
        super.registerCallbacks()
        MpFlowBus.initListener(this, this)
    }

    /**
     * Bus events that arrive after detach are ignored, because the adapter and binding may no
     * longer be usable.
     */
    override fun onChatMessageUpdated(chatId: String, userName: String) {
        if (!isDetachedOrDestroyed)
            refreshChatList()
    }

    override fun onChatMessageDeleted(chatId: String, userName: String) {
        if (!isDetachedOrDestroyed)
            refreshChatList()
    }

    fun refreshChatList() {
        chatPagingAdapter.refresh()
    }

    override fun onChatMessageRecalled(chatId: String, messageId: String) {
        if (!isDetachedOrDestroyed)
            refreshChatList()
    }

    override fun refreshMessages() {}

    override fun initListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshChatList()
        }
    }

    override fun initViews() {
        binding.rvMessage.apply {
            useGridLayoutManager(1)
            adapter = chatPagingAdapter
            setSpacing(firstSpacingStart = 10, firstSpacingEnd = 10)
        }

        lifecycleScope.launch {
            // Only changes to the refresh state pass through, so append or prepend loads do not
            // re-run the empty-view, scroll and unread logic.
            chatPagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect { loadStates ->
                if (loadStates.refresh !is LoadState.Loading) binding.swipeRefreshLayout.isRefreshing = false
                when (val result = loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        // The list and the empty view are always opposite: one or more items shows
                        // the list, zero items shows the empty view.
                        binding.rvMessage.isVisible = chatPagingAdapter.itemCount >= 1
                        binding.llEmpty.isGone = chatPagingAdapter.itemCount >= 1
                        if (chatPagingAdapter.itemCount >= 1)
                            binding.rvMessage.scrollToPosition(0)
                        // This counts chats, not messages, and only among pages already loaded.
                        // For chats with unread counts 2, 0 and 5, the listener gets 2.
                        val unreadList = chatPagingAdapter.snapshot().items.filter { it.unreadCount != 0 }
                        unreadCountListener?.invoke(unreadList.size)
                    }
                    is LoadState.Error -> {
                        if (!isDetachedOrDestroyed)
                            // The !! on baseActivity relies on the fragment still being attached,
                            // which the check above guards.
                            showToast(baseActivity!!, result.error.message)
                    }
                    LoadState.Loading -> Unit
                }
            }
        }
    }

    /**
     * The adapter is lateinit, so refreshChatList or initLayout would throw if either ran before
     * this.
     */
    override fun initArguments() {
        chatPagingAdapter = MegaphoneChatListAdapter(chatViewModel, this)
        LoadingDialog().show(childFragmentManager)
    }

    override fun initObservers() {
        lifecycleScope.launch {
            chatViewModel.repository.getChats().collect {
                handleChatPage(it)
            }
        }
    }

    override fun refreshChats() {}

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            refreshChatList()
            viewModel.track(ScreenEvent("megaphone_chat_list_page"))
        }
    }

    override fun onResume() {
        super.onResume()
        refreshChatList()

        // The warning is hidden when notifications can be shown. From API 33 this needs the
        // runtime POST_NOTIFICATIONS permission; older versions use the app-level notification
        // setting.
        binding.tvNotificationPermissionNotGranted.isGone =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(baseActivity!!, Manifest.permission.POST_NOTIFICATIONS) ==
                            PackageManager.PERMISSION_GRANTED
                } else NotificationManagerCompat.from(baseActivity!!).areNotificationsEnabled()
    }

    override fun onChatInfo(chatInfo: MegaphoneChatInfo) {
        ChatNavigation.openChatRoom(baseActivity!!, chatInfo.chatId)

    }

    private suspend fun handleChatPage(pagingData: PagingData<MegaphoneChatInfo>) {
        chatPagingAdapter.submitData(pagingData)
        binding.swipeRefreshLayout.isRefreshing = false
    }

}
