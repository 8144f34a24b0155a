/*
 * Listener interface with one method that receives chat info, declared non-null.
 */
package megaphone.callback;

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for chat info events.
 */
public interface ChatInfoListener {
    void onChatInfo(@NotNull MegaphoneChatInfo chatInfo);
}
