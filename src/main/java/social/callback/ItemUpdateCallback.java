/*
 * Callback that reports a BaseApplication updated at an int position.
 */
package social.callback;

import app.model.application.BaseApplication;

import org.jetbrains.annotations.NotNull;

public interface ItemUpdateCallback {
    void onItemUpdated(int position, @NotNull BaseApplication category);
}
