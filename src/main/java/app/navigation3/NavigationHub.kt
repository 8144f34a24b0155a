package app.navigation3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.extension.getAppConfig
import app.extension.simpleNameOf
import com.alsaria.hiring.mvvm.view.editresume.ResumeActivity
import com.alsaria.hiring.mvvm.view.survey.HiringSurveyActivity
import com.obtefen.gale.R

/**
 * Navigation Hub for all navigators
 */
object NavigationHub {
    
    /**
     * Activity Navigation
     */
    val navigator = ActivityNavigator()
    
    class ActivityNavigator {
        
        /**
         * Open Resume Edit Activity
         * @param context Context for navigation
         */
        fun openResume(context: Context) {
            val intent = Intent(context, ResumeActivity::class.java)
            startActivityWithTransition(
                context = context,
                intent = intent,
                enterAnim = R.anim.anim_bottom_slide_in,
                exitAnim = R.anim.anim_bottom_slide_out
            )
        }
        
        /**
         * Open Survey Activity
         * @param context Context for navigation
         */
        fun openSurvey(context: Context) {
            val intent = Intent(context, HiringSurveyActivity::class.java)
            startActivityWithTransition(
                context = context,
                intent = intent,
                enterAnim = R.anim.anim_bottom_slide_in,
                exitAnim = R.anim.anim_bottom_slide_out
            )
        }
        
        /**
         * Open the news screen's hire tab (the app's own tabs deep link)
         * @param context Context for navigation
         */
        fun openHiringTab(context: Context) {
            val deepLink = getAppConfig(context).scheme + "://tabs/news/?tab=hire"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            startActivityWithTransition(
                context = context,
                intent = intent,
                enterAnim = null,
                exitAnim = null
            )
        }

        /**
         * Start Activity with custom transition
         * @param context Context for navigation
         * @param intent Intent to start
         * @param enterAnim Enter animation resource
         * @param exitAnim Exit animation resource
         */
        private fun startActivityWithTransition(
            context: Context,
            intent: Intent,
            enterAnim: Int?,
            exitAnim: Int?
        ) {
            // Any failure, including one from the retry, is only logged, so callers get no signal
            // that navigation did not happen.
            try {
                // Try to start activity (may fail if context is not Activity)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // A non-Activity context cannot start an activity without
                    // FLAG_ACTIVITY_NEW_TASK, so the retry adds it and tries once more.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }

                // Set transition animation
                if (enterAnim != null && exitAnim != null && context is Activity) {
                    // Only an Activity can override its pending transition, and it must be called
                    // right after startActivity; with a non-Activity context the default animation
                    // plays.
                    @Suppress("DEPRECATION")
                    context.overridePendingTransition(enterAnim, exitAnim)
                }
            } catch (e: Exception) {
                Log.d(simpleNameOf(this), "e: $e")
            }
        }
    }
}
