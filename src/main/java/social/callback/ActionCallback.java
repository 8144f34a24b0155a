package social.callback;

import app.category.PostCategory;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a selected post category.
 */
public interface ActionCallback {
    void onActionSelected(@NotNull PostCategory category);
}
