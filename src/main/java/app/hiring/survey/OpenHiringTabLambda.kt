/*
 * Opens the app's hiring tab through a deep link built from the configured scheme, then hides the
 * unsubscribe warning and calls onDismiss.
 */
package app.hiring.survey

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

class OpenHiringTabLambda(private val context: Context, private val showUnsubscribeWarning: MutableState<Boolean>, private val onDismiss: () -> Unit) : () -> Unit {
	override fun invoke() {
		val appConfig = app.extension.getAppConfig(context)
		val path = "hire"
		val scheme = appConfig.scheme
		val deepLinkUri = "$scheme://tabs/news/?tab=$path"
		val intent = Intent(Intent.ACTION_VIEW).apply {
			// This flag is required when the context is not an Activity.
			addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			data = Uri.parse(deepLinkUri)
		}
		context.startActivity(intent)
		showUnsubscribeWarning.value = false
		onDismiss()
	}
}
