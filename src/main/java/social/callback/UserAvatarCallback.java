package social.callback;

import android.widget.ImageView;

import com.alsaria.auth.model.data.user.UserSimpleInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for handling avatar rendering events for users.
 */
public interface UserAvatarCallback {
    void onUserAvatarBound(@NotNull ImageView image, @NotNull UserSimpleInfo user);
}
