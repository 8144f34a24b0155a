/*
 * Callback interface for message events: selection, a loaded list of message strings, read and
 * delivered flags reported separately, and a click on the sender.
 */
package social.callback;

import com.alsaria.auth.model.data.user.UserSimpleInfo;
import com.alsaria.social.mvvm.model.data.chat.MessageInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChatMessageCallback {
    void onMessageSelected(MessageInfo msg);
    void onMessagesLoaded(@NotNull List<String> loadedMessages);
    void onMessageStatusUpdated(@NotNull MessageInfo messageInfo, boolean isRead, boolean isDelivered);
    void onSenderClicked(@NotNull UserSimpleInfo userInfo);
}
