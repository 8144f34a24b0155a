package app.hiring.survey

import android.content.Context
import app.navigation3.NavigationHub

/**
 * Opens the hiring tab via [app.navigation3.NavigationHub] with [context] and
 * then invokes [onConfirm].
 *
 * @param context context used for navigation.
 * @param onConfirm invoked after the hiring tab is opened; its result is ignored.
 * @return a zero-arg action performing the open-tab and confirm steps.
 */
fun contextConfirmAction(context: Context, onConfirm: () -> Boolean): () -> Unit = {
    NavigationHub.navigator.openHiringTab(context)
    onConfirm()
}
