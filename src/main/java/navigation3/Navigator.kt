/*
 * Central entry points for starting the app's activities with a fade transition. startMainActivity
 * and startLandingActivity build their intents and route them through startWithTransition, which
 * starts the activity, retries with FLAG_ACTIVITY_NEW_TASK if the first attempt throws, and then
 * applies the animation when the context is an Activity. Failures are logged and swallowed, so
 * callers get no signal that nothing started.
 */
package navigation3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.AnimRes
import app.extension.simpleNameOf
import com.torletia.base.mvvm.model.data.notification.DataPayload
import com.obtefen.gale.mvvm.view.landing.LandingActivity
import com.obtefen.gale.mvvm.view.main.MainActivity

object Navigator {
    /**
     * Alias for ActivityLauncher, so launcher.startWithTransition and a direct call reach the same
     * object.
     */
    val launcher = ActivityLauncher

    object ActivityLauncher {
        /*************************** METHODS ***************************************************************************************************/
        fun startMainActivity(context: Context) {
            launcher.startWithTransition(context, MainActivity.MainActivityIntentFactory.createIntent(context = context,  navigation = null), android.R.anim.fade_in, android.R.anim.fade_out)
        }

        fun startLandingActivity(context: Context, data: DataPayload? = null) {
            val intent = LandingActivity.IntentFactory.createIntent(context, data)
            // CLEAR_TASK takes effect only together with NEW_TASK; combined, they make the landing
            // screen the sole activity in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startWithTransition(context, intent, android.R.anim.fade_in, android.R.anim.fade_out)
        }

        /*************************** INTERNAL **************************************************************************************************/

        fun startWithTransition(
            context: Context,
            intent: Intent,
            @AnimRes enterAnim: Int? = null,
            @AnimRes exitAnim: Int? = null
        ) {
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                try {
                    // Starting from a non-Activity context such as the application context throws
                    // unless NEW_TASK is set, so the retry adds it; the flag stays on the caller's
                    // intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.d(this@ActivityLauncher.simpleNameOf(), "e: $e")
                    // Returning here skips the transition, since there is no new activity to
                    // animate.
                    return
                }
            }

            try {
                // Both animations are needed; if either is null, the system default transition is
                // used.
                if (enterAnim != null && exitAnim != null) {
                    // overridePendingTransition exists only on Activity, so other contexts start
                    // without the fade.
                    val activity = if (context is Activity) context else null
                    activity?.overridePendingTransition(enterAnim, exitAnim)
                }
            } catch (e: Exception) {
                Log.d(this@ActivityLauncher.simpleNameOf(), "e: $e")
                return
            }

        }
    }
}
