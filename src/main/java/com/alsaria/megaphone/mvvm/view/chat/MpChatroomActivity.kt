/*
 * Runs one chat room screen. It resolves the chat from the intent's chat id or user id and asks
 * the view model for chat info. When that info arrives, it updates the header, starts a message
 * loader and refreshes the paged message list. User actions (sending text, picking images, reply,
 * copy, delete, unsend, company info) go through the view model or the dialogs built in
 * onPostBind. Their results come back through LiveData observers that refresh the adapter or show
 * a toast. A non-null messageLiveData is shared state: the next text or image is sent as a reply
 * to that message.
 */
package com.alsaria.megaphone.mvvm.view.chat

import app.chat.ChatMessageLoader
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import megaphone2.MegaphoneChatAdapter
import megaphone.callback.MegaphoneChatCallback
import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.compose.ui.classic.FormActivity
import com.alsaria.megaphone.databinding.ActivityMegaphoneChatroomBinding
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.alsaria.megaphone.mvvm.model.data.chat.SendMegaphoneChatMessageReqBody
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader
import com.obtefen.gale.R
import app.deeplink.DeepLinkLauncher
import app.dialog3.CommonDialog
import app.dialog3.setTextResources
import app.dialog3.CompanyInfoDialog
import app.dialog3.MessageActionsDialog
import app.dialog3.UploadImagesDialog
import app.event.ChatFlowListener as MpFlowBusListener
import app.event.MpFlowBus.initListener
import app.extension.copyToClipboard
import app.extension.finishWithRightSlide as finishPage
import app.extension.hideKeyboard
import app.extension.registerActivityResult as registerImagePicker
import app.extension.showToast
import app.extension.simpleNameOf
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.model2.MessageType
import chat.navigation.ChatNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.overlay.PostOverlayView
import repository.Result
import ui.base.BindingActivity
import megaphone3.MegaphoneChatViewModel

internal class MpChatroomActivity : BindingActivity<ActivityMegaphoneChatroomBinding>(), MegaphoneChatCallback,
    MpFlowBusListener {

    private val deeplinkNavigator: DeepLinkLauncher by inject()

    internal val viewModel: MegaphoneChatViewModel by viewModel()

    /**
     * chat
     */
    internal lateinit var chatMessagePagingAdapter: MegaphoneChatAdapter

    /**
     * view
     */
    internal var imageViewer: StfalconImageViewer<String>? = null
    /**
     * Holds the coroutine running ChatMessageLoader. chatInfoUpdate cancels it before launching a
     * new one, so this activity runs at most one loader at a time.
     */
    private var messagesJob: Job? = null
    private lateinit var postOverlayView: PostOverlayView
    /**
     * Registered in onPostBind. Every image set the user picks is handed to
     * uploadImagesDialog.showImages.
     */
    private lateinit var imageActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * These dialogs are created once in onPostBind and reused afterwards. Reading them before that
     * call throws UninitializedPropertyAccessException, so setupToolbar's callback assignments
     * depend on onPostBind having run first.
     */
    internal lateinit var uploadImagesDialog: UploadImagesDialog
    private lateinit var chatMessageActionsDialog: MessageActionsDialog
    private lateinit var companyInfoDialog: CompanyInfoDialog

    /**
     * Each flow-bus callback below ignores events unless the activity has started and the event's
     * chat id equals viewModel.chatId. Selection and deletion refetch chat info by id. Updates and
     * recalls go through loadChat, which can fall back to the user id.
     */
    override fun onChatSelected(chatId: String, userName: String) {
        if (started && chatId == viewModel.chatId) {
            loadMessages()
        }
    }

    override fun onChatUpdated(chatId: String, userName: String) {
        if (started && chatId == viewModel.chatId) {
            loadChat()
        }
    }

    override fun onChatMessageUpdated(chatId: String, userName: String) {
        if (started && chatId == viewModel.chatId) {
            loadChat()
        }
    }

    override fun onChatMessageDeleted(chatId: String, userName: String) {
        if (started && chatId == viewModel.chatId) {
            loadMessages()
        }
    }

    /**
     * Looks the message up by messageId in the adapter's current snapshot. Messages that are not
     * yet loaded cannot be found.
     */
    override fun onMessageReceived(chatMessageInfo: MegaphoneMessage?) {
        val snapShots = chatMessagePagingAdapter.snapshot()
        val index = snapShots.indexOfFirst { it?.messageId == chatMessageInfo?.messageId }

        // indexOfFirst gives -1 when nothing matches, and then the list does not move. For
        // example, a match in the third loaded item scrolls to position 2.
        if (index == -1) return

        try {
            binding.rvChatMessages.scrollToPosition(index)
        } catch (e: Exception) {
            Log.d(simpleNameOf(), "exception: ${e.message}")
        }
    }

    /**
     * Opens FormActivity, passing the received id under "intent_form_id" and using slide-in and
     * slide-out animations.
     */
    override fun onChatIdUpdated(formId: String) {
        ChatNavigation.startActivitySafely(
            this,
            Intent(this, FormActivity::class.java).apply {
                putExtra("intent_form_id", formId)
            },
            R.anim.anim_right_slide_in,
            R.anim.anim_right_slide_out
        )
    }

    override fun onChatMessageRecalled(chatId: String, messageId: String) {
        if (started && chatId == viewModel.chatId) {
            loadChat()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loadChat reads viewModel.chatId and userId, which initViews fills from the intent. If
        // both are still empty, it requests nothing.
        loadChat()
    }

    /**
     * Activity Functions
     */

    override val isOneLink: Boolean get() {
        return true
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun refreshMessages() {
        chatMessagePagingAdapter.refresh()
    }

    /**
     * Builds a fresh overlay and viewer on every call, replacing any earlier imageViewer. The
     * overlay's close button closes whichever viewer is current at that moment.
     */
    override fun onMessageListLoaded(medias: List<String>) {
        postOverlayView = PostOverlayView(this, null)
        postOverlayView.setOnClickCloseListener { imageViewer?.close() }
        // loads each media url into the viewer's image views
        val imageLoader = object : ImageLoader<String> {
            override fun loadImage(imageView: ImageView, image: String) {
                imageView.setImage(image)
            }
        }
        // The viewer opens at DEFAULT_POSITION, so the first url in medias is shown first.
        imageViewer = StfalconImageViewer.Builder(this, medias, imageLoader)
            .withStartPosition(DEFAULT_POSITION)
            .withOverlayView(postOverlayView)
            .show()
    }

    override fun onPostBind() {
        imageActionResultLauncher = registerImagePicker { uris ->
            uploadImagesDialog.showImages(uris)
        }
        uploadImagesDialog = UploadImagesDialog().also { it.show(supportFragmentManager) }
        chatMessageActionsDialog = MessageActionsDialog().also { it.show(supportFragmentManager) }
        // The adapter receives the view model, this activity as callback, and the lifecycle scope.
        // bindViewModel attaches it to the RecyclerView.
        chatMessagePagingAdapter = MegaphoneChatAdapter(viewModel, this, lifecycleScope)
        companyInfoDialog = CompanyInfoDialog().also { it.show(supportFragmentManager) }
    }

    override fun setupToolbar() {
        with(binding) {
            ivBack.onClick {
                handleBack()
            }
            llUserInfo.onClick {
                // A tap on the header does nothing until chatInfoUpdate has set currentUser and
                // that user has a userId. The answer arrives through userInfoLiveData.
                val currentUser = viewModel.currentUser ?: return@onClick
                currentUser.userId?.let { userId ->
                    viewModel.fetchUserInfo(userId)
                }
            }
            ivSend.onClick {
                // The text is trimmed only here. For example, "  " switches the icon to active in
                // onTextChanged, yet trims to empty, so nothing is sent.
                val comment = etComment.text.toString().trim()

                if (comment.isNotEmpty()) {
                    // A non-null messageLiveData turns this message into a reply to that message's
                    // id.
                    val messageId = viewModel.messageLiveData.value?.messageId

                    viewModel.sendMessage(
                        viewModel.chatId,
                        SendMegaphoneChatMessageReqBody(
                            MessageType.Text.value,
                            comment,
                            replyToMessageId = messageId,
                        )
                    )
                    // The input is cleared right after the request is made, whatever the outcome.
                    // Reply state is cleared separately, by the initResult observer on success.
                    clearInput()
                }
            }

            ivUploadImage.onClick {
                hideKeyboard()
                imageActionResultLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }

            etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The send icon follows raw text length: typing "a" shows icon_send_active,
                    // and clearing the field brings back icon_send.
                    val newResId = if (s != null && s.isNotEmpty()) {
                        R.drawable.icon_send_active
                    } else {
                        R.drawable.icon_send
                    }

                    ivSend.setImage(newResId)
                }

                override fun afterTextChanged(s: Editable?) {
                    // no op
                }
            })
            ivCancelReplyMessage.onClick {
                // Setting null hides the reply bar through the messageLiveData observer, and later
                // sends carry no replyToMessageId.
                this@MpChatroomActivity.viewModel.messageLiveData.setValue(null)
            }
        }

        // Receives the images confirmed in the upload dialog and sends them as one Image message,
        // replying to the current messageLiveData if one is set.
        uploadImagesDialog.onComplete = {
            val messageId = viewModel.messageLiveData.value?.messageId

            viewModel.sendMessage(
                viewModel.chatId,
                SendMegaphoneChatMessageReqBody(
                    MessageType.Image.value,
                    medias = it,
                    replyToMessageId = messageId,
                )
            )
        }

        chatMessageActionsDialog.onReply = { messageInfo ->
            viewModel.messageLiveData.setValue(messageInfo)
        }

        chatMessageActionsDialog.onCopy = { messageInfo ->
            messageInfo.body?.let { body ->
                this.copyToClipboard(body)
            }
        }

        chatMessageActionsDialog.onDelete = { messageInfo ->
            CommonDialog().apply {
                show(supportFragmentManager)
                setTextResources(
                    this@MpChatroomActivity,
                    R.string.chatroom_delete_message_title,
                    R.string.chatroom_delete_message_content,
                    R.string.common_ok,
                    R.string.common_cancel
                )

                // The delete action runs only when the confirmation dialog's positive button is
                // pressed. The unsend flow below follows the same pattern, with no content text.
                onPositive = DeleteMessageAction(this@MpChatroomActivity, messageInfo)
                showDialog()
            }
        }

        chatMessageActionsDialog.onUnsend = { messageInfo ->
            CommonDialog().apply {
                show(supportFragmentManager)
                setTextResources(
                    this@MpChatroomActivity,
                    R.string.chatroom_unsend_message_title,
                    contentStringId = null,
                    positiveStringId = R.string.common_ok,
                    negativeStringId = R.string.common_cancel
                )

                onPositive = UnsendMessageAction(this@MpChatroomActivity, messageInfo)
                showDialog()
            }
        }
    }

    override fun attachTrackers() {
        super.attachTrackers()
        // Passes this activity, which implements the flow-bus listener, to initListener after the
        // base trackers are attached.
        initListener(this, this)
    }

    override fun onMessageStatusChanged(messageInfo: MegaphoneMessage, isCurrentUser: Boolean) {
        chatMessageActionsDialog.message = messageInfo
        // Unsend is always turned off here. Delete is offered only when the caller reports that
        // the message belongs to the current user.
        chatMessageActionsDialog.unsendAllowed = false
        chatMessageActionsDialog.deleteAllowed = isCurrentUser
        chatMessageActionsDialog.showDialog()
    }

    override fun initViews() {
        // A missing extra becomes "", which loadChat treats as absent.
        viewModel.chatId = intent.getStringExtra("intent_chat_id") ?: ""
        viewModel.userId = intent.getStringExtra("intent_user_id") ?: ""
    }

    override fun bindViewModel() {
        binding.rvChatMessages.adapter = chatMessagePagingAdapter
    }

    override fun onAfterLayout() {
        // Observe Adapter data
        lifecycleScope.launch {
            // Reacts only when the refresh state changes, so append and prepend loads do not reach
            // this collector.
            chatMessagePagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { loadStates ->
                    when (val localLoadState = loadStates.refresh) {
                        LoadState.Loading -> {
                            //do nothing
                        }

                        is LoadState.Error -> {
                            if (started) {
                                // Errors are shown only while the activity has started, so a
                                // failure in the background produces no toast.
                                showToast(localLoadState.error.message)
                            }
                        }

                        is LoadState.NotLoading -> {
                            // After each completed refresh, the list scrolls back to position 0.
                            binding.rvChatMessages.smoothScrollToPosition(0)
                        }
                    }
                }
        }

        // Observe ViewModel data
        viewModel.chatInfoLiveData.observe(this) { chatInfo ->
            if (chatInfo is Result.Success) {
                ChatInfoUpdateCoroutine(this, chatInfo)
                chatInfoUpdate(chatInfo)
            } else if (chatInfo is Result.Failure) {
                showToast(chatInfo.message)
                // Without valid chat info the screen cannot work, so a failed fetch closes it
                // after showing the error.
                finishPage()
            }
        }

        viewModel.initResult.observe(this) { response ->
            if (response is Result.Success) {
                Log.d(simpleNameOf(), "sendMessageResponseLiveData onLoaded")

                // A successful send reloads the list so the new message appears. It also clears
                // reply state, which hides the reply bar.
                chatMessagePagingAdapter.refresh()

                viewModel.messageLiveData.setValue(null)
            } else if (response is Result.Failure) {
                showToast(response.message)
            }
        }

        viewModel.unsendResult.observe(this) { response ->
            if (response is Result.Success) {
                chatMessagePagingAdapter.refresh()
            } else if (response is Result.Failure) {
                showToast(response.message)
            }
        }

        viewModel.deleteResult.observe(this) { result ->
            if (result is Result.Success) {
                chatMessagePagingAdapter.refresh()
            } else if (result is Result.Failure) {
                showToast(result.message)
            }
        }

        viewModel.messageLiveData.observe(this) { message ->
            val isReplying = message != null
            binding.llReplyMessage.visibility = if (isReplying) View.VISIBLE else View.GONE
            binding.tvReplyUserName.text = message?.sender?.name
            // A reply preview shows the body for text, a fixed string for images, and nothing for
            // any other type.
            binding.tvReplyMessageContent.text = when (message?.type) {
                MessageType.Text -> message?.body
                MessageType.Image -> getString(R.string.chatroom_reply_image)
                else -> null
            }
        }

        viewModel.userInfoLiveData.observe(this) { result ->
            if (result is Result.Success) {
                // The cast expects the success data to be a MegaphoneUser. A null companyInfo
                // produces a toast instead of the dialog.
                val companyInfo = (result.data as MegaphoneUser).companyInfo
                if (companyInfo == null) {
                    showToast(getString(R.string.chatroom_cannot_show_company_info))
                } else {
                    companyInfoDialog.companyInfo = companyInfo
                    companyInfoDialog.showDialog()
                }
            } else if (result is Result.Failure) {
                showToast(result.message)
            }
        }
    }

    /**
     * Hands the loaded info to the view model in a coroutine. When the receiver differs from
     * currentUser, it refreshes the header and restarts the message loader. In every case it then
     * opens the chat and refreshes the list.
     */
    private fun chatInfoUpdate(chatInfo: Result.Success<MegaphoneChatInfo>) {
        lifecycleScope.launch {
            viewModel.onChatInfoLoaded(chatInfo.data)
        }

        val newReceiver = chatInfo.data.receiver
        val receiver = chatInfo.data.receiver

        // update if user info changed
        if (newReceiver != viewModel.currentUser) {
            // Comparing with != uses equals, so an unchanged receiver skips the header update and
            // the loader restart on repeated chat info updates.
            viewModel.currentUser = newReceiver

            binding.tvUserName.text = receiver?.name

            if (chatInfo.data.receiver?.picture == null) {
                // A receiver without a picture, or no receiver at all, shows the placeholder
                // avatar.
                binding.ivUserAvatar.setImage(R.drawable.icon_avatar_placeholder)
            } else {
                binding.ivUserAvatar.setImage(chatInfo.data.receiver?.picture)
            }

            // Cancelling first ensures that the loader for an earlier receiver stops before the
            // new one starts.
            messagesJob?.cancel()
            messagesJob = lifecycleScope.launch {
                ChatMessageLoader(this@MpChatroomActivity, chatInfo.data).load()
            }
        }

        viewModel.openChat(chatInfo.data.chatId)
        chatMessagePagingAdapter.refresh()
    }

    override fun onChatClosed(deeplink: String) {
        // The deeplink string is wrapped in an ACTION_VIEW intent and handed to the injected
        // DeepLinkLauncher.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        deeplinkNavigator.handleDeepLink(this, intent)
    }

    private fun loadChat() {
        // The chat id takes precedence. For example, chatId "" and userId "u1" fetches chat info
        // by user id, while a non-empty chatId ignores userId.
        if (viewModel.chatId.isNotEmpty()) {
            loadMessages()
        } else if (viewModel.userId.isNotEmpty()) {
            viewModel.fetchChatInfoWithUserId(viewModel.userId)
        }
    }

    private fun loadMessages() {
        viewModel.fetchChatInfo(viewModel.chatId)
    }

    private fun clearInput() {
        // Emptying the field also fires onTextChanged, which switches the send icon back to
        // icon_send.
        binding.etComment.text = null
    }
}
