/*
 * Opens the app's screens and external links: each Launcher method builds an Intent for one
 * destination, adds the extras its target screen reads, and hands it to startActivitySafely with
 * an enter and exit animation. Every start goes through startActivitySafely. It retries a failed
 * start as a new task, applies the transition only for an Activity context, and logs any error
 * that still escapes instead of throwing it. State comes from the Koin GlobalContext
 * (SocialConstants, UserInfoViewModel) and from the context's app config, all read at call time.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.app.Activity as BaseActivity
import cp.SocialCalraBexViewModel
import app.category.PostCategory
import com.alsaria.social.compose.ui.classic.career.SocialCalraBexActivity
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.mvvm.view.chat.SocialChatroomActivity
import com.alsaria.social.mvvm.view.login.LoginActivity
import com.alsaria.social.mvvm.view.post.CommentActivity
import com.alsaria.social.mvvm.view.post.CreatePostActivity
import com.alsaria.social.mvvm.view.post.PostsPagingActivity
import com.alsaria.social.mvvm.view.post.SearchPostsActivity
import com.alsaria.social.mvvm.view.post.ShareImagePreviewActivity
import com.alsaria.social.mvvm.view.post.VideoViewerActivity
import com.alsaria.social.mvvm.view.profile.EditMySocialProfileActivity
import com.alsaria.social.mvvm.view.profile.MySocialProfileActivity
import com.alsaria.social.mvvm.view.profile.SocialUserProfileActivity
import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewActivity
import com.alsaria.social.mvvm.view.student.UpdateCharacterActivity
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.MainActivity
import app.extension.getAppConfig
import app.extension.simpleNameOf
import app.search.filter.FilterType
import org.koin.core.context.GlobalContext
import app.post.model.PostBackupInfo
import android.app.Activity as BaseScreenActivity
import app.user.UserInfoViewModel
import app.navigation4.Navigation

/**
 * Holds no state; every entry point lives in the companion Launcher, so callers reach it through
 * the class name.
 */
class Navigator {

    companion object Launcher {

        fun openCalraBex(
            context: BaseActivity,
            initialScreen: SocialCalraBexViewModel.Section,
            filterOutNullLocation: Boolean = false,
        ) {
            // These extra keys must match the ones SocialCalraBexActivity reads, or it falls
            // back to its defaults.
            val intent = Intent(context, SocialCalraBexActivity::class.java).apply {
                putExtra("intent_initial_section", initialScreen)
                putExtra("intent_filter_out_null_location", filterOutNullLocation)
            }
            // The right-slide pair is the default for most destinations here; methods differ
            // mainly in target class, extras and this animation pair.
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        fun openChatroom(context: Context, chatId: String) {
            val intent = Intent(context, SocialChatroomActivity::class.java).apply {
                putExtra("intent_chat_id", chatId)
            }
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_nothing)
        }

        fun openComments(context: Context, postId: String) {
            val intent = Intent(context, CommentActivity::class.java).apply {
                putExtra("intent_post_id", postId)
            }
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        fun openConstantUrl(context: BaseActivity) {
            // Resolved from Koin on each call; Koin's get() throws if no SocialConstants is
            // registered, and that throw happens before startActivitySafely can catch anything.
            val constants: SocialConstants = GlobalContext.get().get()
            // An implicit view intent, so Android picks whichever installed app handles the URL's
            // scheme.
            val intent = Intent().apply {
                setAction(Intent.ACTION_VIEW)
                setData(Uri.parse(constants.externalLinkUrl()))
            }
            // If both start attempts throw, for example when no app can handle the URL, the
            // fallback opens the same URL through Navigation instead; this is the only launch here
            // that passes a fallback.
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, fallback = {
                val url = constants.externalLinkUrl()
                Navigation.Launcher.openUrlWithoutHeaders(context, url)
            })
        }

        fun openCreatePost(
            context: BaseActivity,
            category: PostCategory? = null,
            postDraft: PostBackupInfo? = null,
        ) {
            val intent = Intent(context, CreatePostActivity::class.java).apply {
                // Both extras are put even when null, and reading a null extra yields the same
                // null as a missing one.
                putExtra("intent_category", category)
                putExtra("intent_draft", postDraft)
            }
            startActivitySafely(context, intent, R.anim.anim_bottom_slide_in, R.anim.anim_nothing)
        }

        fun openEditProfile(context: BaseActivity) {
            val intent = Intent(context, EditMySocialProfileActivity::class.java)
            startActivitySafely(context, intent, R.anim.anim_bottom_slide_in, R.anim.anim_bottom_slide_out)
        }

        fun openHomeHotTab(context: Context) {
            val appConfig = context.getAppConfig()
            val urlString = "${appConfig.scheme}://tabs/home/hot"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // NEW_TASK is set before the first attempt because the context may not be an
                // Activity, and starting from such a context needs it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(urlString)
            }
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        fun openLogin(context: Context, forcedLogin: Boolean) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                putExtra("forced_login", forcedLogin)
                // Assigning flags replaces any earlier ones. Adding SINGLE_TOP afterwards means an
                // existing LoginActivity is brought forward with the screens above it cleared, and
                // it receives the new forced_login value through onNewIntent instead of being
                // recreated.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivitySafely(context, intent, R.anim.anim_bottom_slide_in, R.anim.anim_bottom_slide_out)
        }

        /**
         * The parameter type limits callers to a MainActivity.
         */
        fun openMyProfile(context: MainActivity) {
            val intent = Intent(context, MySocialProfileActivity::class.java)
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        fun openPostsPaging(
            context: Context,
            postType: FilterType,
            hasPaging: Boolean = true,
        ) {
            // The intent, with its extras, comes from PostsPagingActivity's Launcher rather than
            // being built here.
            val intent = PostsPagingActivity.Launcher.launch(context, postType, hasPaging)
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        fun openSearchPosts(context: Context) {
            val intent = Intent(context, SearchPostsActivity::class.java)
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        fun openShareImagePreview(context: Context, uri: Uri) {
            val intent = Intent(context, ShareImagePreviewActivity::class.java).apply {
                putExtra("intent_uri", uri)
            }
            // Uses the platform fade animations rather than the app's slide pair.
            startActivitySafely(context, intent, android.R.anim.fade_in, android.R.anim.fade_out)
        }

        fun openSpecialtyReview(
            context: BaseActivity,
        ) {
            val intent = Intent(context, SpecialtyReviewActivity::class.java)
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        fun openUpdateCharacter(context: BaseScreenActivity,
        ) {
            val intent = Intent(context, UpdateCharacterActivity::class.java)
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        fun openUserProfile(
            context: Context,
            userId: String,
            skipUserCheck: Boolean = false,
            sharedView: ImageView? = null,
        ) {
            // Read from Koin on each call, so the comparison uses the signed-in details as they
            // are now.
            val userInfoViewModel: UserInfoViewModel = GlobalContext.get().get()
            // Opens only when skipUserCheck is false and the id differs from the signed-in user's.
            // When userDetailInfo is null the left side is null, so any id opens the profile.
            // Passing the viewer's own id goes to the else branch.
            if(!skipUserCheck && userInfoViewModel.userDetailInfo?.userId != userId) {
                val intent = Intent(context, SocialUserProfileActivity::class.java).apply {
                    putExtra("intent_user_id", userId)
                }
                startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
            } else {
                // The shared view, if given, shakes instead of a screen opening; with no view
                // nothing visible happens.
                sharedView?.let {
                    it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
                }
            }
        }

        fun openVideoViewer(context: Context, postId: String, media: String, videoId: String) {
            val intent = Intent(context, VideoViewerActivity::class.java).apply {
                putExtra("intent_post_id", postId)
                putExtra("intent_media", media)
                putExtra("intent_video_id", videoId)
            }
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        /**
         * Makes up to two start attempts and reports failure only through the log. The first is a
         * plain start; on any exception it retries with NEW_TASK added, which also changes the
         * caller's intent object. The transition is overridden only after a successful start, only
         * when both animation ids are non-null, and only for an Activity context. Any exception
         * escaping the retry or the override is logged, then the fallback runs if one was given.
         */
        fun startActivitySafely(context: Context, intent: Intent, enterAnim: Int? = null, exitAnim: Int? = null, fallback: (() -> Unit)? = null) {
            try {
                try {
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    // Retry as a new task, e.g. when the context is not an activity
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                if(enterAnim != null && exitAnim != null) {
                    (context as? Activity)?.overridePendingTransition(enterAnim, exitAnim)
                }
            } catch (e: Exception) {
                // Logs at debug level under this object's simple name; the caller gets no
                // exception or return value.
                Log.d(this.simpleNameOf(), "e: $e")
                fallback?.invoke()
            }
        }
    }
}
