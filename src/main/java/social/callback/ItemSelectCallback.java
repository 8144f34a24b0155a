package social.callback;

import app.viewmodel.coroutine.PostViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a selected comment sort order.
 */
public interface ItemSelectCallback {
    void onItemSelected(@NotNull PostViewModel.CommentSortOrder order);
}
