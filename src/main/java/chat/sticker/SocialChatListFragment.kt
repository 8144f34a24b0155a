package chat.sticker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.chat2.ChatInfoAdapter
import app.dialog2.SocialCommonDialog
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.loading.LoadingDialog
import chat.viewmodel.SocialChatViewModel
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.databinding.ActivitySocialChatListBinding
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import com.obtefen.gale.R
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import social.callback.ChatCallback
import vo.KoinServiceDialog

class SocialChatListFragment : KoinServiceDialog<ActivitySocialChatListBinding>(),
    ChatCallback {

    lateinit var chatPagingAdapter: ChatInfoAdapter
    val viewModel: SocialChatViewModel by viewModel()
    lateinit var loadingDialog: LoadingDialog
    var onBadgeCountChanged: ((Int) -> Unit)? = null

    override fun onUserClicked(userProfile: UserSimpleInfo) {
        Navigator.openUserProfile(baseActivity!!, userProfile.userId, false, null)
    }

    fun refreshChatList() {
        chatPagingAdapter.refresh()
    }

    override fun initListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshChatList()
        }
    }

    override fun initViews() {
        binding.rvMessage.useGridLayoutManager(1)
        binding.rvMessage.adapter = chatPagingAdapter
        binding.rvMessage.setSpacing(
            spacingLeft = 10,
            spacingRight = 10
        )
        lifecycleScope.launch {
            // Only react when the refresh state changes
            chatPagingAdapter.loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.collect { loadStates ->
                val loadState = loadStates.refresh
                if (loadState !is LoadState.Loading) binding.swipeRefreshLayout.isRefreshing = false
                if (loadState is LoadState.NotLoading) {
                    val isShowData = chatPagingAdapter.itemCount >= 1

                    binding.rvMessage.isVisible = isShowData
                    binding.llEmpty.isVisible = !isShowData
                    if (isShowData) {
                        binding.rvMessage.scrollToPosition(0)
                    }
                    // Calculate unread count and notify the listener for badge update
                    val currentList = chatPagingAdapter.snapshot().items
                    val unreadCount = currentList.count { it.badge != 0 }
                    onBadgeCountChanged?.invoke(unreadCount)
                } else if (loadState is LoadState.Error) {
                    if (!isHidden) {
                        baseActivity!!.showToast(message = loadState.error.message)
                    }
                }
            }
        }
    }

    override fun initArguments() {
        chatPagingAdapter = ChatInfoAdapter(
            this
        )
        loadingDialog = LoadingDialog()
        loadingDialog.setFragmentManager(childFragmentManager)
    }

    override fun initObservers() {
        lifecycleScope.launch {
            viewModel.repo.getChats().collect {
                chatPagingAdapter.submitData(it)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        viewModel.deleteChatroomResult.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }

                is Result.Failure -> {
                    loadingDialog.dismissDialog()
                }

                is Result.Success -> {
                    loadingDialog.dismissDialog()
                    refreshChatList()
                }
            }
        }
    }

    override fun initData() {
    }

    override fun isKoinComponent(): Boolean {
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshChatList()
        }
    }

    override fun onChatUpdated(chatId: String, userName: String) {
        if (!isHidden) {
            refreshChatList()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshChatList()

        // Check notification permission status
        binding.tvNotificationPermissionNotGranted.isVisible =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+ (API 33+): check POST_NOTIFICATIONS permission
                ContextCompat.checkSelfPermission(
                    baseActivity!!,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            } else {
                // Android 12 and below: check if notifications are enabled
                !NotificationManagerCompat.from(baseActivity!!).areNotificationsEnabled()
            }
    }

    override fun onChatSelected(chatInfo: ChatInfo) {
        Navigator.openChatroom(
            baseActivity!!,
            chatInfo.chatId
        )
    }

    override fun onChatDeleted(chatInfo: ChatInfo) {
        val title = R.string.chatroom_delete_chatroom_title
        val confirmText = R.string.common_ok
        val dialog = SocialCommonDialog()
        dialog.setFragmentManager(childFragmentManager)
        val context = baseActivity!!
        dialog.setupFromResIds(
            context,
            title,
            R.string.chatroom_delete_chatroom_content,
            confirmText,
            R.string.common_cancel,
            true
        )
        dialog.onPositive = {
            viewModel.deleteChatroom(chatInfo.chatId)
        }
        dialog.showDialog()
    }

}
