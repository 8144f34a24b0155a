/*
 * Callback interface for notification list binding. One method receives the notification type with
 * its data, and the other an ImageView paired with that notification's data. The type parameter is
 * unannotated.
 */
package social.callback;

import android.widget.ImageView;

import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo;

import app.notification3.NotificationType;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for notification item events.
 */
public interface NotificationCallback {
    void onNotificationBound(NotificationType type, @NotNull SocialNotificationInfo notificationData);
    void onNotificationImageBound(@NotNull ImageView imageView, @NotNull SocialNotificationInfo notificationData);

}
