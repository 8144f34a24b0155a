package social.callback;

import com.alsaria.auth.model.data.user.UserSimpleInfo;
import com.alsaria.social.mvvm.model.data.chat.ChatInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for user and chat interaction events.
 */
public interface ChatCallback {
    void onUserClicked(@NotNull UserSimpleInfo user);
    void onChatSelected(@NotNull ChatInfo chat);
    void onChatDeleted(@NotNull ChatInfo chat);
}
