/*
 * Callback interface for chat events: a received message, a loaded list of message strings, a
 * message status flag, and chat id updates or closure. Only onMessageReceived leaves its argument
 * unannotated.
 */
package megaphone.callback;

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for chat-related events.
 */
public interface MegaphoneChatCallback {
    void onMessageReceived(MegaphoneMessage message);
    void onMessageListLoaded(@NotNull List<String> messages);
    void onMessageStatusChanged(@NotNull MegaphoneMessage chat, boolean status);
    void onChatIdUpdated(@NotNull String chatId);
    void onChatClosed(@NotNull String chatId);
}
