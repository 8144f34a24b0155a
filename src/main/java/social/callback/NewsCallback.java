/*
 * Callback interface that tells a click apart from a long click on a news item.
 */
package social.callback;

import app.post.model.PostBackupInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for news items
 */
public interface NewsCallback {
    void onNewsItemClicked(@NotNull PostBackupInfo news);
    void onNewsItemLongClicked(@NotNull PostBackupInfo news);
}
