/*
 * Launches outside screens (web pages, store listings, this app's settings page, email and image
 * sharing) by building intents and passing each one to a single private launcher. The launcher
 * tries to start the intent and retries with a new-task flag if that throws. It applies a slide
 * transition when the context is an activity. If the launch still fails, it logs the error and
 * runs an optional fallback. openUrl falls back to a plain view intent, and openMarket falls back
 * from the market scheme to the web store page.
 */
package app.navigation4

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.util.Log
import app.extension.simpleNameOf
import app.ui.BaseActivity
import com.torletia.base.mvvm.view.chrome.ChromeCustomTabActivity
import com.alsaria.social.mvvm.view.post.ShareImagePreviewActivity
import com.obtefen.gale.R

class Navigation {

    companion object Launcher {

        fun openUrl(context: Context, url: String) {
            var openUrl = url
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                openUrl = "http://$url"
            }

            val intent = with(ChromeCustomTabActivity.Companion) {
                buildActivityIntentWithUrl(context, openUrl)
            }

            // If the custom tab screen cannot start even after the retry, the same normalized URL
            // goes to any app that handles ACTION_VIEW.
            startActivitySafely(
                context,
                intent,
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            ) { openUrlWithoutHeaders(context, openUrl) }
        }

        fun openUrlWithoutHeaders(context: Context, url: String) {
            openUrlWithHeaders(context, url, HashMap())
        }


        fun openUrlWithHeaders(
            context: Context,
            url: String,
            headerMap: HashMap<String, String>
        ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val headers = Bundle()
            for ((key, value) in headerMap) {
                headers.putString(key, value)
            }

            // Headers travel as a Bundle under the browser headers extra. An empty map still
            // attaches an empty Bundle. No fallback is passed, so a failure here is only logged.
            intent.putExtra(Browser.EXTRA_HEADERS, headers)
            startActivitySafely(
                context,
                intent,
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            )

        }

        fun openMarket(context: Context, packageName: String) {
            try {
                startActivitySafely(
                    context,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    ), R.anim.anim_right_slide_in,
                    R.anim.anim_right_slide_out
                ) {
                    // This runs when the market: URI has no handler, and opens the web listing for
                    // the same package id instead.
                    startActivitySafely(
                        context,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        ), R.anim.anim_right_slide_in,
                        R.anim.anim_right_slide_out
                    )
                }
            } catch (ex: ActivityNotFoundException) {
                startActivitySafely(
                    context,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    ), R.anim.anim_right_slide_in,
                    R.anim.anim_right_slide_out
                )
            }
        }

        /** Opens the system settings page of this app (e.g. to grant a denied permission). */
        fun openAppSystemSettings(context: Context) {
            // The URI "package:<this app's package>" points the settings intent at this app's
            // details page.
            startActivitySafely(
                context,
                Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                ), R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            )
        }

        fun sendEmail(context : BaseActivity<*>, email : String) {
            // The SENDTO selector with a mailto: URI limits the choices to mail apps, while the
            // SEND intent carries the recipient as a one-element array.
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            selectorIntent.setData(Uri.parse("mailto:"))
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL , arrayOf(email))
            emailIntent.selector = selectorIntent
            // No animations are passed, so no transition is overridden for the chooser.
            startActivitySafely(context, Intent.createChooser(emailIntent , ""))
        }

        fun shareImage(context : ShareImagePreviewActivity, uri : Uri , packageName : String?) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_STREAM , uri)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A non-null package sends the share only to that app. With null, any app that accepts
            // the share can be picked.
            packageName?.let {
                shareIntent.setPackage(packageName)
            }
            // The MIME type is always image/png, whatever the uri points to.
            shareIntent.setType("image/png");
            startActivitySafely(context, Intent.createChooser(shareIntent , null))
        }

        /**
         * The second start attempt reuses the same intent with FLAG_ACTIVITY_NEW_TASK added. Any
         * exception from either attempt, or from the transition call, ends in the outer catch.
         */
        private fun startActivitySafely(context: Context, intent: Intent, enterAnim: Int? = null, exitAnim: Int? = null, fallbackClosure: (() -> Unit)? = null) {
            try {
                try {
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    // Retry from a non-activity context, which needs a new task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                // The transition is applied only when both animation ids are given and the context
                // is an Activity. Otherwise it is silently skipped.
                if (!(enterAnim == null || exitAnim == null)) {
                    (context as? Activity)?.overridePendingTransition(enterAnim, exitAnim)
                }
            } catch (e: Exception) {
                Log.d(this.simpleNameOf(), "e: $e")
                // The fallback runs only after the launch fails, and callers that pass none get
                // just the log line.
                fallbackClosure?.invoke()
            }
        }

    }

}
