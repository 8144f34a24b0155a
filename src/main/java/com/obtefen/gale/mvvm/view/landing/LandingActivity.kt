/*
 * Routes the user from launch to the right screen. initViews reads the launching intent into one
 * of two things. The first is a target URI, taken from a VIEW intent or a "link" extra. The second
 * is a notification payload built from the event extras. onCreate starts a remote config fetch,
 * and the listener set in onPostBind either shows an app-update dialog or calls
 * launchUpdateLibraries on the view model. bindViewModel observes realmResult and opens one of
 * several screens: login, a deep link, character update, a chat, comments or the main screen. It
 * chooses from sign-in, review status, targetUri and the payload's event. IntentFactory writes the
 * extras that initViews later reads back.
 */
package com.obtefen.gale.mvvm.view.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.edit
import app.social.account.SocialAccountViewModel
import appupdate.AppUpdateClickListener
import appupdate.AppUpdateDismissListener
import app.base.BaseActivity as BaseBindingActivity
import chat.navigation.ChatNavigation
import com.torletia.base.mvvm.model.data.notification.DataPayload
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.databinding.ActivityLandingBinding
import com.obtefen.gale.mvvm.model.data.realm.getCharacterType
import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import dating.profile.DatingRepository
import app.deeplink.DeepLinkLauncher
import desla.DeslaNotificationType
import app.dialog2.SocialCommonDialog as CommonDialog
import app.enums.ReviewStatus
import app.extension.finishWithFade
import navigation3.Navigator as MainNavigator
import launcher.AppLauncher
import app.model2.MegaphoneType as MegaphoneNotificationType
import navigation.Navigator
import app.notification3.NotificationType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import repository.Result
import userinfo.UserPreferences

class LandingActivity : BaseBindingActivity<ActivityLandingBinding>() {
    /**
     * Supplies realmResult and logoutResult for bindViewModel, launchUpdateLibraries for the
     * config listener, and authRepository for the megaphone receiver check.
     */
    private val landingViewModel: SocialAccountViewModel by viewModel()

    /**
     * Created in prepareData. It must be set before the fetch-completed listener runs, because
     * reading an unset lateinit throws.
     */
    private lateinit var appUpdateInfoDialog: CommonDialog

    private val deslaService by inject<DatingRepository>()
    private val remoteConfigFetcher by inject<RemoteConfigFetcher>()
    private val externalLinkLauncher by inject<DeepLinkLauncher>()
    private val preferenceStore by inject<UserPreferences>()

    /**
     * Uri.EMPTY means no link to open, and bindViewModel compares against it to choose the link
     * branch.
     */
    private var targetUri: Uri = Uri.EMPTY
    /**
     * Stays null unless at least one of the eight notification extras is present and no link was
     * found first.
     */
    private var pendingPayload: DataPayload? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result of this fetch arrives through the listener registered in onPostBind, not
        // here.
        remoteConfigFetcher.fetch()
    }

    override fun onAfterLayout() {}

    fun shouldShowToolbar() = false

    override fun prepareData() {
        // showDialog needs the fragment manager attached here.
        appUpdateInfoDialog = CommonDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
    }

    override fun onPostBind() {
        remoteConfigFetcher.setOnFetchCompletedListener {
            LandingActivity@ this.run {
                // Seconds since the epoch, the same unit as the stored timestamp and repeatSec, so
                // the three can be added and compared directly.
                val now = System.currentTimeMillis() / 1000
                // A null appUpdateInfoData falls through to the elvis at the end and updates
                // libraries. androidVersion is parsed as an int and must exceed 126, so "130"
                // shows and "126" does not, and a non-numeric string gives false.
                remoteConfigFetcher.appUpdateInfoData?.let { updateInfoData ->
                    val showUpdate = updateInfoData.androidVersion.toIntOrNull()
                        ?.let { 126 < it } ?: false
                    // A missing key reads as 0, so the throttle check passes whenever now exceeds
                    // repeatSec.
                    val lastTimestamp = preferenceStore.sharedPreferences.getLong(
                        UserPreferences.showAppUpdateTimestampKey,
                        0L
                    )
                    // Throttle example: with a last timestamp of 1000 and repeatSec of 3600, the
                    // dialog shows again only once now is above 4600.
                    val shouldShowUpdate =
                        lastTimestamp + updateInfoData.repeatSec < now

                    if (showUpdate && shouldShowUpdate) {
                        // Remember when the update info was last shown.
                        preferenceStore.sharedPreferences.edit(commit = true) {
                            // commit = true writes synchronously, so the timestamp is stored
                            // before the dialog appears and the throttle holds even if the app is
                            // killed while it is open.
                            putLong(UserPreferences.showAppUpdateTimestampKey, now)
                        }

                        // The cancel button is passed only when type is 0; for any other type
                        // negative is null.
                        appUpdateInfoDialog.setupFromStrings(
                            title = updateInfoData.title,
                            content = updateInfoData.message,
                            positive = getString(R.string.common_ok),
                            negative = if (updateInfoData.type == 0) getString(R.string.common_cancel) else null,
                            imageUrl = updateInfoData.media
                        )
                        // This branch does not call launchUpdateLibraries itself; what follows
                        // depends on these two listeners.
                        appUpdateInfoDialog.onPositive = AppUpdateClickListener(
                            this,
                            updateInfoData,
                        )
                        appUpdateInfoDialog.onNegative = AppUpdateDismissListener
                        appUpdateInfoDialog.showDialog()
                    } else {
                        // No need to show update info, so update libraries directly!
                        landingViewModel.launchUpdateLibraries()
                    }
                } ?: landingViewModel.launchUpdateLibraries()
            }
        }
    }

    override fun initViews() {
        // Sources are tried in order: a VIEW intent with data, then a non-empty "link" extra, then
        // the notification extras.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            val rawUri = intent.dataString
            // getQueryParameter returns the decoded value, so a deep_link_value parameter replaces
            // the outer URI with the URI it carries. Without that parameter, the intent data is
            // used unchanged.
            val value = Uri.parse(rawUri).getQueryParameter(QUERY_PARAMETER_KEY)
            targetUri = if (!value.isNullOrEmpty()) {
                Uri.parse(value)
            } else {
                // Non-null here because the enclosing condition checked intent.data.
                intent.data!!
            }
        } else if (!intent.getStringExtra(SELECT_URL_KEY).isNullOrEmpty()) {
            // IntentFactory stores the payload's link under this key, so a payload with a link is
            // handled as a URI and its event extras are ignored.
            targetUri = Uri.parse(intent.getStringExtra(SELECT_URL_KEY))
        } else {
            val event: String? = intent.getStringExtra(EVENT_KEY)
            val image_url: String? = intent.getStringExtra(IMAGE_URL_KEY)
            val post_id: String? = intent.getStringExtra(POST_ID_KEY)
            val chat_id: String? = intent.getStringExtra(CHAT_ID_KEY)
            val user_id: String? = intent.getStringExtra(USER_ID_KEY)
            val user_name: String? = intent.getStringExtra(USER_NAME_KEY)
            val desla_chat_id: String? = intent.getStringExtra(DESLA_CHAT_ID_KEY)
            val receiver_id: String? = intent.getStringExtra(RECEIVER_ID_KEY)

            // True only when all eight extras are absent. IntentFactory puts null values for a
            // null payload, getStringExtra reads them back as null, and so such an intent leaves
            // pendingPayload null.
            val skipIntent: Boolean = event == null
                    && image_url == null
                    && post_id == null
                    && chat_id == null
                    && user_id == null
                    && user_name == null
                    && desla_chat_id == null
                    && receiver_id == null

            pendingPayload = if (skipIntent) null
            else DataPayload(
                event        = event,
                imageUrl     = image_url,
                postId       = post_id,
                chatId       = chat_id,
                userId       = user_id,
                name         = user_name,
                deslaChatId  = desla_chat_id,
                receiverId   = receiver_id
            )
        }
    }

    override fun bindViewModel() {
        landingViewModel.realmResult.observe(this) {
            // Loading emissions are ignored; the observer acts on a later Success or Failure.
            if (it is Result.Loading) {
                return@observe
            } else if (it is Result.Success) {
                val userInfo = it.data.userInfo

                // Passed always allows entry. PassedWithExpired allows it only while
                // accessExpiredAt, in seconds, is in the future. For example, an expiry of 2000
                // with now at 1500 passes, and a null expiry counts as 0 and fails.
                val showInApp = userInfo?.reviewStatus == ReviewStatus.Passed
                        || (
                    userInfo?.reviewStatus == ReviewStatus.PassedWithExpired &&
                        (userInfo?.accessExpiredAt
                            ?: 0L) > (System.currentTimeMillis() / 1000)
                    )
                // A null user or a null or empty token counts as signed out.
                val isSignedIn = !userInfo?.token.isNullOrEmpty()
                val characterType = userInfo?.getCharacterType()

                val isInReview = it.data.characterUpdateReviewStatus == ReviewStatus.InReview
                        || it.data.characterUpdateReviewStatus == ReviewStatus.Rejected

                val navigator = Navigator

                // Branches run in priority order: login beats any link, a link beats character
                // review, and the notification payload is considered last.
                if (!isSignedIn || (!showInApp)) {
                    // Open Login Page.
                    navigator.openLogin(
                        context = this,
                        forcedLogin = false
                    )

                    finishWithFade()
                } else if (targetUri != Uri.EMPTY) {
                    // A link whose authority contains "landing_internal" restarts the app instead
                    // of being dispatched.
                    if (targetUri.authority?.contains("landing_internal") == true) {
                        // Internal link: relaunch the app from its launch activity.
                        val launchIntent = TorletiaApplication.application.packageManager
                            .getLaunchIntentForPackage(TorletiaApplication.application.packageName)
                        // Throws if the package has no launch intent.
                        val restartIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
                        TorletiaApplication.application.startActivity(restartIntent)
                        // Ends the current process right after starting the new task, so the
                        // relaunched activity starts with fresh in-memory state.
                        Runtime.getRuntime().exit(0)
                    } else {
                        // Hand the link to the deep link launcher.
                        externalLinkLauncher.handleDeepLink(
                            activity = this,
                            intent = Intent(Intent.ACTION_VIEW, targetUri),
                        )
                        finishWithFade()
                    }
                } else if (isInReview && characterType == ProfileCharacter.StudentCharacter) {
                    // Open Update Character Page.
                    navigator.openUpdateCharacter(this)

                    finishWithFade()
                } else {
                    // The same event string is matched against three notification enums in turn.
                    // The first non-null match wins, and an event matching none opens the main
                    // screen.
                    val postId = pendingPayload?.postId
                    val chatId = pendingPayload?.chatId
                    // A missing Desla chat id is passed on as an empty string rather than null.
                    val deslaChatId = pendingPayload?.deslaChatId ?: ""
                    val receiverId = pendingPayload?.receiverId
                    val network3EventType = NotificationType.from(pendingPayload?.event)
                    val deslaEventType: DeslaNotificationType? = DeslaNotificationType.from(pendingPayload?.event)
                    val megaphoneEventType = MegaphoneNotificationType.from(pendingPayload?.event)

                    if (network3EventType != null) {
                        when (network3EventType) {
                            // These post-related events all go through openPostScreen, which falls
                            // back to the main screen when postId is missing.
                            NotificationType.POST_REPLY,
                            NotificationType.NEW_POST,
                            NotificationType.SUPER_LIKE,
                            NotificationType.COMMENT_UPVOTED -> {
                                openPostScreen(postId)
                            }
                            NotificationType.NEW_MESSAGE -> {
                                if (chatId == null) {
                                    openDefaultScreen()
                                } else {
                                    navigator.openChatroom(
                                        context = this,
                                        chatId = chatId
                                    )

                                    finishWithFade()
                                }
                            }
                            else -> {
                                openDefaultScreen()
                            }
                        }
                    } else if (deslaEventType != null) {
                        when (deslaEventType) {
                            DeslaNotificationType.DESLA_NEW_MESSAGE,
                            DeslaNotificationType.DESLA_READ_CHAT -> {
                                // The Desla chat opens only when fetchProfile returns a non-null
                                // value; otherwise the main screen opens.
                                deslaService.fetchProfile()?.let {
                                    AppLauncher.openDeslaChat(
                                        context = this,
                                        chatId = deslaChatId
                                    )

                                    finishWithFade()
                                } ?: openDefaultScreen()
                            }
                            else -> openDefaultScreen()
                        }
                    } else if (megaphoneEventType != null && receiverId != null
                        && receiverId == landingViewModel.authRepository.localMegaphoneUserInfo?.userId) {

                        // Reached only when receiverId equals the locally stored megaphone user's
                        // id, so a notification for another account falls through to the main
                        // screen.
                        when (megaphoneEventType) {
                            MegaphoneNotificationType.MEGAPHONE_READ_CHAT,
                            MegaphoneNotificationType.MEGAPHONE_NEW_MESSAGE -> {
                                // Opening the chat room also requires a non-empty megaphone token
                                // and a chat id.
                                if (landingViewModel.authRepository.localMegaphoneUserInfo?.token.isNullOrEmpty()
                                    || chatId == null) {
                                    openDefaultScreen()
                                } else {
                                    ChatNavigation.openChatRoom(
                                        context = this,
                                        chatId = chatId
                                    )

                                    finishWithFade()
                                }
                            }
                            else -> openDefaultScreen()
                        }
                    } else {
                        openDefaultScreen()
                    }
                }
            } else if (it is Result.Failure) {
                // On a failed load, routing is handed to the view model's openLandingPage with
                // false.
                landingViewModel.openLandingPage(this, false)
            }
        }

        // Success and Failure both lead to login, so any completed logout leaves this screen.
        landingViewModel.logoutResult.observe(this) {
            if (it is Result.Loading) return@observe
            Navigator.run {
                if (it is Result.Success) {
                    openLogin(
                        context = this@LandingActivity,
                        forcedLogin = false
                    )

                    finishWithFade()
                } else if (it is Result.Failure) {
                    openLogin(
                        context = this@LandingActivity,
                        forcedLogin = false
                    )

                    finishWithFade()
                }
            }
        }
    }

    /**
     * A null postId cannot open comments, so the main screen is opened instead.
     */
    private fun openPostScreen(postId: String?) {
        if (postId == null) {
            openDefaultScreen()
        } else {
            Navigator.openComments(
                context = this,
                postId = postId,
            )

            finishWithFade()
        }
    }

    /**
     * Fallback used by every routing branch that lacks the data it needs; it also finishes this
     * activity.
     */
    private fun openDefaultScreen() {
        MainNavigator.ActivityLauncher.startMainActivity(
            context = this
        )

        finishWithFade()
    }

    /**
     * Builds the intent that initViews decodes. Every key is written, with nulls for a null
     * payload, and link goes under SELECT_URL_KEY, which initViews checks before the event extras.
     */
    object IntentFactory {
        fun createIntent(
            context: Context,
            payload: DataPayload?
        ): Intent {
            return Intent(
                context,
                LandingActivity::class.java
            ).apply {
                putExtra(EVENT_KEY, payload?.event)
                putExtra(IMAGE_URL_KEY, payload?.imageUrl)
                putExtra(POST_ID_KEY, payload?.postId)
                putExtra(CHAT_ID_KEY, payload?.chatId)
                putExtra(USER_ID_KEY, payload?.userId)
                putExtra(USER_NAME_KEY, payload?.name)
                putExtra(DESLA_CHAT_ID_KEY, payload?.deslaChatId)
                putExtra(RECEIVER_ID_KEY, payload?.receiverId)
                putExtra(SELECT_URL_KEY, payload?.link)
            }
        }
    }

    /**
     * These keys must match between IntentFactory and initViews. QUERY_PARAMETER_KEY is read only
     * from a VIEW intent's query string.
     */
    companion object {
        private const val EVENT_KEY = "event"
        private const val IMAGE_URL_KEY = "imageUrl"
        private const val POST_ID_KEY = "post_id"
        private const val CHAT_ID_KEY = "chat_id"
        private const val USER_ID_KEY = "user_id"
        private const val USER_NAME_KEY = "name"
        private const val DESLA_CHAT_ID_KEY = "desla_chat_id"
        private const val RECEIVER_ID_KEY = "receiver_id"
        private const val SELECT_URL_KEY = "link"
        private const val QUERY_PARAMETER_KEY = "deep_link_value"
    }
}
