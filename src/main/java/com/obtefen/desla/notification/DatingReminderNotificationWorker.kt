/*
 * Shows one fixed reminder notification whose tap opens the app's launch activity. Its
 * notification helper and repository come from Koin through lazy injection, resolved on first use
 * inside doWork.
 */
package com.obtefen.desla.notification

import android.app.PendingIntent
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obtefen.gale.R
import dating.profile.DatingRepository
import notify.channel.NotificationChannelConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatingReminderNotificationWorker(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {

    private val notificationHelper: NotificationChannelConfig by inject()
    private val appInfo: DatingRepository by inject()

    override fun doWork(): Result {
        // Request code 0 and FLAG_IMMUTABLE are used; the wrapped intent is the package manager's
        // launch intent for the repository's package name, which is null when that package has no
        // launcher activity.
        val intent = PendingIntent.getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(appInfo.environment.packageName),
            PendingIntent.FLAG_IMMUTABLE
        )

        notificationHelper.showNotification(
            title = context.getString(R.string.dating_refresh_notification_title),
            content = context.getString(R.string.dating_refresh_notification_content),
            pendingIntent = intent
        )

        return Result.success()
    }
}
