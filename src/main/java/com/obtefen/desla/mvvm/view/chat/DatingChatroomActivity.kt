/*
 * Runs one dating chat screen. It reads the chat id from the launching intent, loads the chat's
 * info and marks its messages read through DatingChatViewModel, and shows a paged message list
 * plus a header in one RecyclerView. Input comes from the text field, from a photo picker that
 * fills ChatImageAdapter, and from a sticker view; UploadImagesDialog turns picked images into
 * file names before sendMessage posts them. Results come back through the view models'
 * observables, and most successful ones reload the paged list through refreshChatMessages. The
 * lateinit adapters and dialogs are created in onPostBind, so setupToolbar, bindViewModel and the
 * observers rely on that hook having run before them.
 */
package com.obtefen.desla.mvvm.view.chat

import app.extension.setClickThrottled
import app.dating.ChatHeaderAdapter
import app.dating.ChatImageAdapter
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import app.base3.BaseDeslaActivity
import com.stfalcon.imageviewer.StfalconImageViewer
import com.obtefen.desla.databinding.ActivityDatingChatroomBinding
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.gale.R
import dating.util.getFirstPhoto
import app.dating2.CommonDialogFragment
import app.dating2.DatingMessageActionsDialog
import app.dating2.FullscreenPromotionDialog
import app.dating2.ReportContentDialog
import app.dating2.ReportUserDialog
import app.dating2.UploadImagesDialog
import app.extension.copyToClipboard
import app.extension.finishWithFade
import app.extension.hideKeyboard
import app.extension.isNetworkAvailable
import app.extension.registerActivityResult
import app.extension.setSpacing
import app.extension.setSystemBarStyle
import app.extension.showToast
import app.extension.simpleNameOf
import app.extension.useHorizontalLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import listener.ChatMessageListener
import dating.chat.MessageAdapter
import chat.MessageType
import launcher.AppLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.overlay.PostOverlayView
import repository.Result
import app.dating.viewmodel.DatingChatViewModel
import app.dating.viewmodel.DatingViewModel
import kotlin.random.Random

/**
 * Also serves as the ChatMessageListener handed to MessageAdapter, so actions raised from message
 * rows call back into the overrides below: profile opening, scrolling, message menus, image
 * viewing and question answers.
 */
class DatingChatroomActivity : BaseDeslaActivity<ActivityDatingChatroomBinding>(), ChatMessageListener {
    // View Models
    val chatViewModel: DatingChatViewModel by viewModel()
    /**
     * Used only for reporting and blocking the other user; messages and chat info go through
     * chatViewModel.
     */
    val userViewModel: DatingViewModel by viewModel()

    // Lateinit vars
    lateinit var datingChatHeaderAdapter: ChatHeaderAdapter
    /**
     * It is placed first in the ConcatAdapter, so its snapshot indices equal RecyclerView
     * positions, and scrollToMessage depends on that.
     */
    lateinit var chatMessagePagingAdapter: MessageAdapter
    /**
     * Holds local images that are picked but not yet uploaded; whether its list is empty decides
     * whether the send button sends text or opens the upload dialog.
     */
    lateinit var chatImageAdapter: ChatImageAdapter

    // Dialog classes
    lateinit var uploadImagesDialog: UploadImagesDialog
    /**
     * Each dialog below is created once in onPostBind and bound to supportFragmentManager there;
     * its callbacks are wired in setupToolbar.
     */
    lateinit var reportUserDialog: ReportUserDialog
    /**
     * Gets its block-confirmation text in onPostBind; its positive action is set later in
     * setupToolbar.
     */
    lateinit var confirmBlockUserDialog: CommonDialogFragment
    lateinit var reportContentDialog: ReportContentDialog
    lateinit var fullscreenPromotionDialog: FullscreenPromotionDialog
    lateinit var chatMessageActionsDialog: DatingMessageActionsDialog

    // Viewers
    lateinit var postOverlayView: PostOverlayView
    /**
     * Kept so the overlay's close button can dismiss the viewer; it is replaced on each
     * showImageViewer call.
     */
    var imageViewerHolder: StfalconImageViewer<String>? = null

    // Collector feeding the paging adapter for the current chat
    private var chatMessagesJob: Job? = null

    // Activity result launchers
    lateinit var imageActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    // Strings
    var selectedImages: List<String> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading chat info and marking messages read; it reads currentChatId, so initViews
        // must already have stored the intent's id by this point.
        initChat()
    }

    override fun setupToolbar() {
        with(binding) {
            ivBack.setClickThrottled(this@DatingChatroomActivity) {
                handleBack()
            }

            ivOptions.setClickThrottled(this@DatingChatroomActivity) {
                reportUserDialog.showDialog()
            }

            ivUserAvatar.setClickThrottled(this@DatingChatroomActivity) {
                // Does nothing until chat info has loaded and set userProfile.
                val user = chatViewModel.userProfile ?: return@setClickThrottled
                AppLauncher.openProfile(this@DatingChatroomActivity, user)
            }

            ivSend.setClickThrottled(this@DatingChatroomActivity) {
                // With no pending images the text is sent directly; otherwise the images go to the
                // upload dialog first, and the text is sent later from its onComplete callback
                // together with the uploaded names.
                if (chatImageAdapter.images.isEmpty()) {
                    sendMessage()
                } else {
                    uploadImagesDialog.uris = chatImageAdapter.images
                    uploadImagesDialog.showDialog()
                }
            }

            ivUploadImage.setClickThrottled(this@DatingChatroomActivity) {
                hideKeyboard()

                // The picker offers images only; each returned uri is added to chatImageAdapter by
                // the launcher registered in onPostBind.
                imageActionResultLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            }

            ivSticker1.setClickThrottled(this@DatingChatroomActivity) {
                hideKeyboard()

                // Both the scroll container and the sticker view are shown, but tapping the text
                // field hides only the container.
                nsvSticker.isVisible = true
                chatStickerView.isVisible = true

                chatStickerView.loadStickers(category = 3)
            }

            ivSticker2.setClickThrottled(this@DatingChatroomActivity) {
                hideKeyboard()

                nsvSticker.isVisible = true
                chatStickerView.isVisible = true

                chatStickerView.loadStickers(category = 1)
            }

            etComment.setClickThrottled(this@DatingChatroomActivity) {
                nsvSticker.isVisible = false
            }

            // A sticker is sent at once as a single-image message made from its file name, without
            // reading the text field or selectedImages.
            chatStickerView.setOnClickStickerListener { stickerItemData ->
                chatViewModel.sendMessage(
                    chatViewModel.currentChatId,
                    images = listOf(stickerItemData.fileName)
                )
            }

            ivCancelReplyMessage.setClickThrottled(this@DatingChatroomActivity) {
                // Clearing messageInfo hides the reply bar through the messageInfo observer.
                chatViewModel.setMessageInfo(null)
            }

            // Receives the uploaded file names; storing them in selectedImages before calling
            // sendMessage is what attaches them, and sendMessage clears them again.
            uploadImagesDialog.onComplete = {
                selectedImages = it

                with(chatImageAdapter) {
                    // The picked previews are dropped, so the next tap on send goes straight to
                    // sendMessage.
                    images = emptyList()
                    notifyDataSetChanged()
                }

                sendMessage()
            }

            // The preview strip is visible exactly while at least one image is pending.
            chatImageAdapter.onSelectionChanged = {
                llImageUploaded.isVisible = it.isNotEmpty()
            }

            // Initialize dialog callbacks
            reportUserDialog.onReportUser = {
                reportContentDialog.showDialog()
            }

            // Blocking asks for confirmation first; the block request itself is sent from
            // confirmBlockUserDialog.onPositive.
            reportUserDialog.onBlockUser = {
                confirmBlockUserDialog.showDialog()
            }

            // Both reporting and blocking do nothing while userProfile or its userId is still
            // null, that is, before chat info has arrived.
            reportContentDialog.onOptionSelected = { reason ->
                chatViewModel.userProfile?.userId?.let { userId ->
                    userViewModel.reportUser(userId, reason)
                }
            }

            confirmBlockUserDialog.onPositive = {
                chatViewModel.userProfile?.userId?.let { userId ->
                    userViewModel.blockUser(userId, shouldBlock = true)
                }
            }

            // Setting messageInfo shows the reply bar, which stays until it is cancelled or a send
            // succeeds.
            chatMessageActionsDialog.onReplyListener = { messageInfo ->
                chatViewModel.setMessageInfo(messageInfo)
            }

            chatMessageActionsDialog.onCopyListener = { messageInfo ->
                messageInfo.message?.let { copyToClipboard(it) }
            }

            // A fresh confirmation dialog is built for each request so that its onPositive
            // captures this messageInfo; the shared confirmBlockUserDialog cannot serve here
            // because its positive action blocks the user.
            chatMessageActionsDialog.onDeleteListener = { messageInfo ->
                CommonDialogFragment().apply {
                    setFragmentManager(supportFragmentManager)

                    CommonDialogFragment.show(
                        this,
                        this@DatingChatroomActivity,
                        title = R.string.chatroom_delete_message_title,
                        content = R.string.chatroom_delete_message_content,
                        positiveText = R.string.common_ok,
                        negativeText = R.string.common_cancel,
                        positiveRed = true
                    )

                    // The message is deleted only on confirmation; cancelling leaves it untouched.
                    onPositive = {
                        chatViewModel.deleteMessage(messageInfo)
                    }

                    showDialog()
                }
            }

            // Follows the same pattern as delete, but the dialog has a title and no body text.
            chatMessageActionsDialog.onUnsendListener = { messageInfo ->
                CommonDialogFragment().apply {
                    setFragmentManager(supportFragmentManager)

                    CommonDialogFragment.show(
                        this,
                        this@DatingChatroomActivity,
                        title = R.string.chatroom_unsend_message_title,
                        content = null,
                        positiveText = R.string.common_ok,
                        negativeText = R.string.common_cancel,
                        positiveRed = true
                    )

                    onPositive = {
                        chatViewModel.unsendMessage(messageInfo)
                    }

                    showDialog()
                }
            }
        }
    }

    /**
     * A missing extra becomes an empty id, and every later load, read and send uses it unchanged.
     */
    override fun initViews() {
        // The chat to open is passed by the caller
        chatViewModel.currentChatId = intent.getStringExtra("intent_dating_chat_id") ?: ""
    }

    override fun bindViewModel() {
        with(binding) {
            rvImageUploaded.useHorizontalLayoutManager()
            rvImageUploaded.setSpacing(spacingRight = 20)

            // chatImageAdapter must already exist here, so this hook depends on onPostBind having
            // run first.
            rvImageUploaded.adapter = chatImageAdapter
        }
    }

    /**
     * Creates every lateinit adapter, dialog and launcher that the other hooks dereference;
     * reading any of them before this runs throws UninitializedPropertyAccessException.
     */
    override fun onPostBind() {
        // Initialize dialogs
        imageActionResultLauncher = registerActivityResult { uri ->
            uri.forEach { chatImageAdapter.addImage(it) }
        }

        uploadImagesDialog = UploadImagesDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        chatImageAdapter = ChatImageAdapter()

        reportUserDialog = ReportUserDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        confirmBlockUserDialog = CommonDialogFragment().apply {
            setFragmentManager(supportFragmentManager)
            // Only fills in the dialog's texts; it is shown later, when reportUserDialog calls
            // onBlockUser.
            CommonDialogFragment.show(
                this,
                this@DatingChatroomActivity,
                title = R.string.confirm_report_user_title,
                content = null,
                positiveText = R.string.common_ok,
                negativeText = R.string.common_cancel
            )
        }

        reportContentDialog = ReportContentDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        fullscreenPromotionDialog = FullscreenPromotionDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        chatMessageActionsDialog = DatingMessageActionsDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        // Chat Adapter
        chatMessagePagingAdapter = MessageAdapter(
            chatViewModel,
            this,
            lifecycleScope
        )
    }

    /**
     * Only changes in refresh state pass distinctUntilChangedBy, so append and prepend loads do
     * not trigger a scroll.
     */
    override fun onAfterLayout() {
        lifecycleScope.launch {
            // Each finished refresh scrolls to DEFAULT_POSITION; a refresh error shows a toast
            // only while resumed, so a failure in the background stays silent.
            chatMessagePagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { loadStates ->
                    when (val refreshState = loadStates.refresh) {
                        is LoadState.NotLoading -> binding.rvChatMessages.scrollToPosition(DEFAULT_POSITION)
                        is LoadState.Error -> if (resumed) showToast(refreshState.error.message)
                        LoadState.Loading -> Unit
                    }
                }
        }

        // On success the info is saved and the list is rebuilt only when the other user differs
        // from userProfile, for example on the first result after userProfile was null.
        chatViewModel.chatInfoResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {
                    lifecycleScope.launch {
                        chatViewModel.saveChatInfo(result.data)
                    }

                    val chatInfo = result.data

                    // Update user profile
                    if (chatInfo.user != chatViewModel.userProfile) {
                        // Set user profile
                        chatViewModel.userProfile = chatInfo.user

                        // The header is built from this chat info, so a different user gets a new
                        // header.
                        datingChatHeaderAdapter = ChatHeaderAdapter(chatInfo)

                        with(binding) {
                            // Set user name
                            tvUserName.text = chatInfo.user.name

                            // Set user avatar
                            ivUserAvatar.setImage(chatInfo.user.getFirstPhoto())

                            // The paging adapter goes first, so paging indices and list positions
                            // match.
                            rvChatMessages.adapter = ConcatAdapter(
                                chatMessagePagingAdapter,
                                datingChatHeaderAdapter
                            )
                        }

                        // Initialize chat state
                        chatMessagesJob?.cancel()
                        // The previous collector is cancelled first so that two flows never submit
                        // into the same adapter.
                        chatMessagesJob = lifecycleScope.launch {
                            // Reloads chat info and marks messages read again; when the reloaded
                            // user compares equal to userProfile, the branch above is skipped and
                            // the cycle ends.
                            initChat()
                            chatViewModel.repository.getChatMessages(chatInfo.chatId).collect { chatMessagePagingAdapter.submitData(it) }
                        }
                    }

                    // Runs on every successful result, so a chat update also reloads the messages.
                    chatMessagePagingAdapter.refresh()
                }
                is Result.Failure -> {
                    // Manage errors
                    showToast(result.message)
                    // If the chat fails to load, the screen is closed after the toast.
                    finishWithFade()
                }
            }
        }

        // A sent message shows in the list and ends the reply it answered, as in the other chats.
        chatViewModel.sendMessageResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    refreshChatMessages(this)
                    // Clearing the reply is tied to a successful send, so after a failure the
                    // reply bar stays visible for a retry.
                    chatViewModel.setMessageInfo(null)
                }
                is Result.Failure -> showToast(result.message)
                else -> {}
            }
        }

        chatViewModel.readMessagesResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {
                    // A successful read reloads the list so read state shows.
                    refreshChatMessages(this)

                    // Promotion: Randomly interrupt activity to open other activities
                    if (isNetworkAvailable()) {
                        // The draw happens on each successful read: values 0–9 (10 of 100) show
                        // the promotion, 10–20 (11 values) open the chat list, and 21–99 do
                        // nothing.
                        val value = Random.nextInt(0, 100)
                        if (value < 10) {
                            // Open promotion dialog
                            fullscreenPromotionDialog.showDialog()
                        } else if (value <= 20) {
                            AppLauncher.openChats(this)
                        }
                    }
                }
                is Result.Failure -> {
                    // Manage errors
                    showToast(result.message)
                }
            }
        }

        userViewModel.blockUserResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {
                    // A successful block leaves the chat through handleBack, which may open home
                    // first.
                    handleBack()
                }

                is Result.Failure -> {
                    // Manage errors
                    showToast(result.message)
                }
            }
        }

        chatViewModel.syncResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // Refresh messages
                    refreshChatMessages(this)
                }
                is Result.Failure -> {
                    // Manage errors
                    showToast(result.message)
                }
                is Result.Loading -> {}
            }
        }

        chatViewModel.unsendResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {
                    // Refresh messages
                    refreshChatMessages(this)
                }
                is Result.Failure -> {
                    // Manage errors
                    showToast(result.message)
                }
            }
        }

        // This is the chat view model's own block result, separate from
        // userViewModel.blockUserResult, which closes the screen.
        chatViewModel.blockResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // Refresh messages
                    refreshChatMessages(this)
                }
                is Result.Failure -> {
                    // Manage errors
                    showToast(result.message)
                }
                is Result.Loading -> {}
            }
        }

        // Drives the reply bar; a null messageInfo hides it.
        chatViewModel.messageInfo.observe(this) { messageInfo ->
            binding.llReplyMessage.isVisible = messageInfo != null

            binding.tvReplyUserName.text = messageInfo?.sender?.name
            // Text messages show their body and image messages a fixed label; any other type, or a
            // null info, shows nothing.
            binding.tvReplyMessageContent.text = when (messageInfo?.type) {
                MessageType.Text.value -> messageInfo?.message
                MessageType.Image.value -> getString(R.string.chatroom_reply_image)
                else -> null
            }
        }
    }

    /**
     * Called from onCreate, from the chat-info collector and when a new message arrives for this
     * chat.
     */
    fun initChat() {
        fetchChatInfo()
        chatViewModel.readMessages(chatViewModel.currentChatId)
    }

    fun sendMessage() {
        // Example: "  hi  " becomes "hi", and a field holding only spaces counts as empty.
        val sentence = binding.etComment.let {
            it.text.toString().trim()
        }

        val fileNameList = selectedImages

        // Nothing is sent when there is neither text nor any uploaded image name.
        if (sentence.isEmpty() && fileNameList.isEmpty())
            return

        chatViewModel.sendMessage(chatViewModel.currentChatId, sentence, fileNameList)

        // The field and the names are cleared right after the request, before its result is known;
        // a failure only shows a toast.
        binding.etComment.text = null
        selectedImages = emptyList()
    }

    fun fetchChatInfo() {
        val chatId = chatViewModel.currentChatId
        chatViewModel.loadChatInfo(chatId)
    }

    override fun prepareData() {
        setSystemBarStyle(
            statusBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightStatusBars = true,
            navigationBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightNavigationBars = true
        )
    }

    override fun openUserProfile(datingUserProfile: DatingUserProfile) {
        AppLauncher.openProfile(this, datingUserProfile)
    }

    override fun openUser(user: DatingUser) {
    }

    override val isOneLink get() = true

    /**
     * Positions come from the loaded paging snapshot, where unloaded placeholders are null, so for
     * a non-null id a message outside the loaded pages is not found.
     */
    override fun scrollToMessage(info: DatingMessageInfo?) {
        val messageIndex = chatMessagePagingAdapter.snapshot()
            .indexOfFirst { it?.messageId == info?.messageId }

        // -1 means the message is not in the snapshot, so no scroll happens.
        if (messageIndex == -1)
            return

        try {
            binding.rvChatMessages.smoothScrollToPosition(messageIndex)
        } catch (e: Exception) {
            // A failed scroll is only logged.
            Log.d(simpleNameOf(), "exception: ${e.message}")
        }
    }

    override fun showMessageActions(
        messageInfo: DatingMessageInfo,
        unsendAllowed: Boolean,
        deleteAllowed: Boolean
    ) {
        // The flags are written onto the shared dialog before it is shown, so each showing
        // reflects the latest message.
        chatMessageActionsDialog.messageInfo = messageInfo
        chatMessageActionsDialog.unsendAllowed = unsendAllowed
        chatMessageActionsDialog.deleteAllowed = deleteAllowed

        chatMessageActionsDialog.showDialog()
    }

    override fun showImageViewer(medias: List<String>) {
        // A new overlay is made on each call; its close button dismisses whatever viewer
        // imageViewerHolder holds.
        postOverlayView = PostOverlayView(this, null).apply {
            setOnClickCloseListener {
                imageViewerHolder?.dismiss()
            }
        }

        // The viewer opens at the first entry of medias.
        imageViewerHolder = StfalconImageViewer.Builder<String>(this, medias) { imageView, image ->
            imageView.setImage(image)
        }
            .withStartPosition(0)
            .withOverlayView(postOverlayView)
            .show()
    }

    override fun onMessageSubmitted(messageId: String, answer: String) {
        chatViewModel.answerQuestion(messageId, answer)
    }

    override fun onLogout() {
    }

    override fun handleBack(): Boolean {
        // When this activity is the task's root, home is opened before finishing so the task is
        // not left without a screen.
        if (isTaskRoot) {
            AppLauncher.openHome(this)
        }

        finish()
        // The transition is overridden right after finish so that it applies to this close.
        overridePendingTransition(R.anim.anim_nothing, R.anim.anim_right_slide_out)
        return true
    }

    override fun onChatStateChanged() {
        AppLauncher.openChats(this)
    }

    /**
     * Only refetches chat info, unlike onMessageReceived, which also marks messages read; events
     * for other chats, or arriving while not resumed, are ignored.
     */
    override fun onChatUpdated2(chatId: String, userName: String) {
        if (resumed && chatId == chatViewModel.currentChatId) {
            fetchChatInfo()
        }
    }

    override fun onMessageReceived(chatId: String, userName: String) {
        if (resumed && chatId == chatViewModel.currentChatId) {
            initChat()
        }
    }

    companion object {
        /**
         * Position that each finished refresh scrolls to.
         */
        private const val DEFAULT_POSITION = 0

        /**
         * The observers use this as the single place that reloads the paged message list.
         */
        fun refreshChatMessages(activity: DatingChatroomActivity) {
            activity.chatMessagePagingAdapter.refresh()
        }
    }

}
