/*
 * Runs the chatroom screen for one chat with one other user, as picked by the chat id in the
 * launching Intent. onCreate's loadChat asks the view model for the chat detail and marks messages
 * read. A successful chatInfoResult starts a paged message flow into MessageListAdapter, fills the
 * header and refreshes the list. Send, delete and unsend results refresh that list again, and a
 * block result leaves the screen. Dialogs are created in onPostBind, bound to their RecyclerViews
 * in bindViewModel and wired to actions in setupToolbar. The state they share is
 * chatViewModel.chatId, chatUser and replyMessage, plus the selectedImages field.
 */
package com.alsaria.social.mvvm.view.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import social.callback.ChatMessageCallback
import chat.viewmodel.SocialChatViewModel
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.databinding.ActivitySocialChatroomBinding
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import com.alsaria.social.mvvm.model.data.chat.MessageInfo
import com.stfalcon.imageviewer.StfalconImageViewer
import com.obtefen.gale.R
import social.viewmodel.common.SocialCommonViewModel
import app.dialog2.ChatMessageActionsDialog
import app.dialog2.ReportContentDialog
import app.dialog2.ReportUserDialog
import app.dialog2.SocialCommonDialog
import app.dialog2.UploadImagesDialog
import app.extension.useHorizontalLayoutManager
import app.extension.setSpacing
import app.extension.copyToClipboard
import app.extension.finishWithFade
import app.extension.hideKeyboard
import app.extension.registerActivityResult
import app.extension.showToast
import app.extension.simpleNameOf
import app.extension.setClickThrottled
import chat.sticker.ChatroomImageUpdater
import app.adapter.ChatImageAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.model2.MessageType
import app.chat2.MessageListAdapter
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.overlay.PostOverlayView
import vo.KoinServiceActivity
import repository.Result

class SocialChatroomActivity : KoinServiceActivity<ActivitySocialChatroomBinding>(),
    ChatMessageCallback {

    /**
     * Holds chatId, chatUser and replyMessage, which this activity both reads and writes; the same
     * instance is handed to MessageListAdapter in onPostBind.
     */
    internal val chatViewModel: SocialChatViewModel by viewModel()
    private val reportViewModel: SocialCommonViewModel by viewModel()

    /**
     * Kept so the overlay's close button can dismiss the viewer; each onMessagesLoaded call
     * replaces it with a new viewer.
     */
    private var imageViewerHandle: StfalconImageViewer<String>? = null
    /**
     * Only one paged-message collection may feed the adapter, so a new chat-info success cancels
     * this job before it launches a replacement.
     */
    private var messagesJob: Job? = null
    private lateinit var chatMessagePagingAdapter: MessageListAdapter
    private lateinit var imageActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var uploadImagesDialog: UploadImagesDialog
    internal lateinit var chatImageAdapter: ChatImageAdapter
    /**
     * Images confirmed in the upload dialog; sendComment sends them with the typed text and then
     * resets this to an empty list.
     */
    private var selectedImages = emptyList<String>()
    private lateinit var reportUserDialog: ReportUserDialog
    private lateinit var confirmBlockUserDialog: SocialCommonDialog
    private lateinit var reportContentDialog: ReportContentDialog
    private lateinit var chatMessageActionsDialog: ChatMessageActionsDialog
    private lateinit var postOverlayView: PostOverlayView

    override fun initViews() {
        // Every later request (fetch detail, read, send) uses chatViewModel.chatId, so this is
        // where the screen's chat is fixed; a missing extra becomes orEmpty's result instead of
        // null.
        chatViewModel.chatId = intent.getStringExtra("intent_chat_id").orEmpty()
    }

    /**
     * Reads the lateinit adapters created in onPostBind, so onPostBind must have run first or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun bindViewModel() {
        // Setup Image uploading
        binding.rvImageUploaded.apply {
            useHorizontalLayoutManager()
            setSpacing(spacingRight = 20)
            adapter = chatImageAdapter
        }

        binding.rvChatMessages.apply {
            adapter = chatMessagePagingAdapter
        }
    }

    override fun onPostBind() {
        imageActionResultLauncher = registerActivityResult(ChatroomImageUpdater(this))

        uploadImagesDialog = UploadImagesDialog().also {
            it.setFragmentManager(supportFragmentManager)
        }

        chatImageAdapter = ChatImageAdapter()

        reportUserDialog = ReportUserDialog().also {
            it.setFragmentManager(supportFragmentManager)
        }

        // Built once and reused; setupToolbar sets its onPositive to block the current chat user.
        confirmBlockUserDialog = SocialCommonDialog().also {
            it.setFragmentManager(supportFragmentManager)
            it.setupFromResIds(
                context = this,
                titleRes = R.string.confirm_report_user_title,
                contentRes = null,
                positiveRes = R.string.common_ok,
                negativeRes = R.string.common_cancel,
            )
        }

        reportContentDialog = ReportContentDialog().also {
            it.setFragmentManager(supportFragmentManager)
        }

        chatMessageActionsDialog = ChatMessageActionsDialog().also {
            it.setFragmentManager(supportFragmentManager)
        }

        // Receives this activity as its ChatMessageCallback, so row events come back through
        // onSenderClicked, onMessageSelected, onMessageStatusUpdated and onMessagesLoaded.
        chatMessagePagingAdapter = MessageListAdapter(chatViewModel, this, lifecycleScope)
    }

    override fun onAfterLayout() {
        // scroll to the newest message once the list has loaded
        lifecycleScope.launch {
            // Filtering on the refresh state alone keeps append and prepend changes from
            // re-firing; for example, a refresh after sending ends in NotLoading and scrolls to
            // position 0 once.
            chatMessagePagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { loadStates ->
                    when (val loadState = loadStates.refresh) {
                        is LoadState.NotLoading -> {
                            binding.rvChatMessages.scrollToPosition(0)
                        }

                        is LoadState.Error -> {
                            // Refresh errors are shown only while the screen is resumed, so errors
                            // reached in the background are dropped without a toast.
                            if (isResumed) {
                                showToast(message = loadState.error.message)
                            }
                        }

                        LoadState.Loading -> {
                        }
                    }
                }
        }

        // handle status for chat info
        chatViewModel.chatInfoResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                }

                is Result.Success -> {
                    // Without the cancel, two collectors could call submitData on the same
                    // adapter. collectLatest also drops an older PagingData as soon as a newer one
                    // arrives.
                    messagesJob?.cancel()
                    messagesJob = lifecycleScope.launch {
                        chatViewModel.getMessages(result.data as ChatInfo).collectLatest {
                            chatMessagePagingAdapter.submitData(it)
                        }
                    }
                    // The message rows mark what the other side has read from this chat info.
                    lifecycleScope.launch { ChatStateUpdateCoroutine(this@SocialChatroomActivity, result).update() }
                    val chatInfo = result.data as ChatInfo
                    // The header is redrawn and the rows rebound only when the returned user
                    // differs from the cached chatUser; an unchanged user skips straight to the
                    // refresh.
                    if (chatInfo.user != chatViewModel.chatUser) {
                        chatViewModel.chatUser = chatInfo.user
                        binding.tvUserName.text = chatInfo.user.userName
                        binding.ivUserAvatar.setImage(chatInfo.user.picture)
                        lifecycleScope.launch {
                            // Forces rows that are already bound to redraw after chatUser has
                            // changed.
                            chatMessagePagingAdapter.notifyDataSetChanged()
                        }
                    }
                    // Runs on every successful chat-info result, whether or not the user changed.
                    chatMessagePagingAdapter.refresh()
                }

                is Result.Failure -> {
                    showToast(message = result.message)
                    // A chat that cannot be loaded closes the screen rather than leaving it empty.
                    finishWithFade()
                }
            }
        }

        // handle message operations
        chatViewModel.sendMessageResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                }

                is Result.Success -> {
                    // Reloads so the new message appears, and the refresh-state collector then
                    // scrolls to position 0.
                    chatMessagePagingAdapter.refresh()

                    // Clearing the reply target makes the replyMessage observer below hide the
                    // reply bar.
                    chatViewModel.replyMessage.value = null
                }

                is Result.Failure -> {
                    showToast(message = result.message)
                }
            }
        }
        chatViewModel.blockResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                }

                is Result.Success -> {
                    // A successful block leaves the chat the same way the back button does,
                    // including the task-root check.
                    handleBack()
                }

                is Result.Failure -> {
                    showToast(message = result.message)
                }
            }
        }

        chatViewModel.deleteMessageResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                }

                is Result.Success -> {
                    chatMessagePagingAdapter.refresh()
                }

                is Result.Failure -> {
                    showToast(message = result.message)
                }
            }
        }

        chatViewModel.unsendMessageResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                }

                is Result.Success -> {
                    chatMessagePagingAdapter.refresh()
                }

                is Result.Failure -> {
                    showToast(message = result.message)
                }
            }
        }

        // Drives the reply bar from replyMessage: null hides it. A text message shows its text, an
        // image message shows the fixed chatroom_reply_image string, and any other type leaves the
        // content empty.
        chatViewModel.replyMessage.observe(this) { messageInfo: MessageInfo? ->
            binding.llReplyMessage.isVisible = messageInfo != null
            binding.tvReplyUserName.text = messageInfo?.sender?.userName
            binding.tvReplyMessageContent.text = when (messageInfo?.type) {
                MessageType.Text.value -> messageInfo?.message
                MessageType.Image.value -> getString(R.string.chatroom_reply_image)
                else -> null
            }
        }
    }

    override fun setupToolbar() {
        val binding = binding
        binding.ivBack.setClickThrottled {
            handleBack()
        }
        binding.ivOptions.setClickThrottled {
            reportUserDialog.showDialog()
        }
        binding.ivUserAvatar.setClickThrottled {
            chatViewModel.chatUser?.let {
                Navigator.openUserProfile(this, it.userId, false, null)
            }
        }
        // The local list shadows the selectedImages field. With images present, nothing is sent
        // here; sending happens in the dialog's onResult callback.
        binding.ivSend.setClickThrottled {
            val selectedImages = chatImageAdapter.images
            if (selectedImages.isEmpty()) {
                sendComment()
            } else {
                uploadImagesDialog.setImages(selectedImages)
            }
        }
        binding.ivUploadImage.setClickThrottled {
            hideKeyboard()
            // The keyboard is hidden first so it does not cover the image-only system picker.
            imageActionResultLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        binding.ivSticker1.setClickThrottled {
            hideKeyboard()
            // Shows both the scroll container and the sticker view; tapping etComment later hides
            // only the container.
            binding.nsvSticker.visibility = View.VISIBLE
            binding.chatStickerView.visibility = View.VISIBLE
            binding.chatStickerView.loadStickers(3)
        }
        binding.ivSticker2.setClickThrottled {
            hideKeyboard()
            binding.nsvSticker.visibility = View.VISIBLE
            binding.chatStickerView.visibility = View.VISIBLE
            binding.chatStickerView.loadStickers(1)
        }
        // Hides the sticker panel when the user returns to typing.
        binding.etComment.setClickThrottled {
            binding.nsvSticker.visibility = View.GONE
        }
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivSend.setImage(
                    if (s.isNullOrEmpty()) R.drawable.icon_send else R.drawable.icon_send_active
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // A sticker is sent straight away with its file name as the only imageUrl entry. It skips
        // sendComment, so the typed text and selectedImages are left untouched.
        binding.chatStickerView.setOnClickStickerListener {
            val text = listOf(it.fileName)
            chatViewModel.sendMessage(
                imageUrl = text,
                chatId = chatViewModel.chatId,
                message = String()
            )
        }
        // Clearing replyMessage hides the reply bar through the observer in onAfterLayout.
        binding.ivCancelReplyMessage.setClickThrottled {
            chatViewModel.replyMessage.value = null
        }

        // upload image dialog
        uploadImagesDialog.onResult = { images ->
            selectedImages = images
            ChatroomImageUpdater(this).invoke(emptyList())
            sendComment()
        }

        // uploaded image list
        chatImageAdapter.onSelectionChanged = { images ->
            this@SocialChatroomActivity.binding.llImageUploaded.visibility =
                if (images.isEmpty()) View.GONE else View.VISIBLE
        }

        // choose report type in dialog
        reportUserDialog.onReportClick = {
            reportContentDialog.showDialog()
        }
        // Blocking needs a confirmation; the confirm dialog's onPositive below does the actual
        // block.
        reportUserDialog.onBlockClick = {
            confirmBlockUserDialog.showDialog()
        }

        // confirm button in dialog pressed
        reportContentDialog.onReasonSelected = { badContentType ->
            chatViewModel.chatUser?.let {
                // Reports only when both chatUser and its userId are set; otherwise the selection
                // does nothing.
                it.userId?.let { userId ->
                    reportViewModel.reportUser(userId, badContentType)
                }
            }
        }
        confirmBlockUserDialog.onPositive = {
            chatViewModel.chatUser?.let {
                // The outcome arrives through blockResult, whose success path leaves the screen.
                it.userId?.let { userId ->
                    chatViewModel.blockUser(userId, true)
                }
            }
        }

        // message option dialog pressed
        chatMessageActionsDialog.onReplyClick = {
            chatViewModel.replyMessage.value = it
        }
        // Copies only when the message has text; a message with a null message field copies
        // nothing.
        chatMessageActionsDialog.onCopyClick = { messageInfo: MessageInfo ->
            messageInfo.message?.let {
                copyToClipboard(it)
            }
        }
        // A new dialog is built for each delete so its onPositive captures this particular message
        // rather than sharing one reusable dialog.
        chatMessageActionsDialog.onDeleteClick = { messageInfo: MessageInfo ->
            SocialCommonDialog().also {
                it.setFragmentManager(supportFragmentManager)
                it.setupFromResIds(
                    context = this,
                    titleRes = R.string.chatroom_delete_message_title,
                    contentRes = R.string.chatroom_delete_message_content,
                    positiveRes = R.string.common_ok,
                    negativeRes = R.string.common_cancel,
                    positiveIsDanger = true,
                )
            }.apply {
                onPositive = {
                    messageInfo.messageId?.let {
                        // The outcome arrives through deleteMessageResult, which refreshes the
                        // list on success.
                        chatViewModel.deleteMessage(it)
                    }
                }
            }.showDialog()
        }
        // Follows the same per-message dialog pattern as delete, but with no content text; the
        // outcome comes through unsendMessageResult.
        chatMessageActionsDialog.onUnsendClick = { messageInfo: MessageInfo ->
            SocialCommonDialog().also {
                it.setFragmentManager(supportFragmentManager)
                it.setupFromResIds(
                    context = this,
                    titleRes = R.string.chatroom_unsend_message_title,
                    contentRes = null,
                    positiveRes = R.string.common_ok,
                    negativeRes = R.string.common_cancel,
                    positiveIsDanger = true,
                )
            }.apply {
                onPositive = {
                    messageInfo.messageId?.let {
                        chatViewModel.unsendMessage(it)
                    }
                }
            }.showDialog()
        }
    }

    override fun onChatSelected(chatId: String, userName: String) {
        // Events for other chats, or events received while not resumed, are ignored. This path
        // only refetches the detail, while onChatUpdated also marks messages read.
        if (isResumed && chatId == chatViewModel.chatId) {
            refreshChatDetail()
        }
    }

    override fun onChatUpdated(chatId: String, userName: String) {
        if (isResumed && chatId == chatViewModel.chatId) {
            loadChat()
        }
    }

    override fun onSenderClicked(userSimpleInfo: UserSimpleInfo) {
        Navigator.openUserProfile(this, userSimpleInfo.userId, false, null)
    }

    override fun onMessageSelected(messageInfo: MessageInfo?) {
        // Searches only the items the pager has loaded so far, so a message that is not yet paged
        // in gives -1 and no scroll happens.
        val index = chatMessagePagingAdapter.snapshot().indexOfFirst {
            it?.messageId == messageInfo?.messageId
        }
        if (index == -1) return
        try {
            binding.rvChatMessages.smoothScrollToPosition(index)
        } catch (e: Exception) {
            // Scroll failures are only logged at debug level and never reach the user.
            Log.d(simpleNameOf(), "exception: ${e.message}")
        }
    }

    override fun onMessageStatusUpdated(
        messageInfo: MessageInfo,
        showDelete: Boolean,
        showUnsend: Boolean
    ) {
        // The dialog's fields are set before showDialog so that it opens with this message and
        // these permissions.
        chatMessageActionsDialog.selectedMessage = messageInfo
        chatMessageActionsDialog.canDelete = showDelete
        chatMessageActionsDialog.canUnsend = showUnsend
        chatMessageActionsDialog.showDialog()
    }

    override fun onMessagesLoaded(medias: List<String>) {
        // Each call builds a fresh overlay and viewer; the close listener dismisses whichever
        // viewer imageViewerHandle holds at that moment.
        postOverlayView = PostOverlayView(this, null).also {
            it.setOnClickCloseListener {
                imageViewerHandle?.dismiss()
            }
        }

        imageViewerHandle = StfalconImageViewer.Builder<String>(this, medias) { imageView, url ->
            imageView.setImage(url)
        }
            .withOverlayView(postOverlayView)
            .show()
    }

    override fun handleBack(): Boolean {
        if (isTaskRoot) {
            // When this activity is the task root, for example when opened straight from a link,
            // the main activity is started first so finishing does not end the task.
            navigation3.Navigator.launcher.startMainActivity(this)
        }
        finish()
        // The slide-out animation replaces the default finish transition.
        overridePendingTransition(R.anim.anim_nothing, R.anim.anim_right_slide_out)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the first fetch and read-marking; the results are handled by the observers
        // registered in onAfterLayout.
        loadChat()
    }

    private fun refreshChatDetail() {
        // Feeds chatInfoResult, whose success path starts the message paging and refreshes the
        // list.
        chatViewModel.fetchChatDetail(chatViewModel.chatId)
    }

    private fun loadChat() {
        refreshChatDetail()
        // Marks the chat's messages read, in addition to the detail refetch that onChatSelected
        // also does.
        chatViewModel.readMessages(chatViewModel.chatId)
    }

    private fun sendComment() {
        // The text is trimmed, so input made only of spaces counts as no text.
        val message = binding.etComment.text.toString().trim()
        val imageUrls = selectedImages

        // Nothing is sent only when both parts are missing; for example, text "  hi " with no
        // images sends "hi", and blank text with two images sends the images alone.
        if (message.isEmpty() && imageUrls.isEmpty()) return

        chatViewModel.sendMessage(
            imageUrl = imageUrls,
            chatId = chatViewModel.chatId,
            message = message
        )

        // The input and images are cleared as soon as the request is made, before
        // sendMessageResult reports success or failure.
        binding.etComment.text = null
        selectedImages = emptyList()
    }

    override val isOneLink: Boolean get() {
        return true
    }

    // Builds the same Intent as Navigator.openChatroom; used by the chat deep link.
    object Launcher {
        /**
         * The extra key must match the one initViews reads, otherwise the screen opens with no
         * chat id.
         */
        fun goChatroom(context: android.content.Context, chatId: String): android.content.Intent =
            android.content.Intent(context, SocialChatroomActivity::class.java).apply {
                putExtra("intent_chat_id", chatId)
            }
    }
}
