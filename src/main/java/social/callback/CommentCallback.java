/*
 * Callback interface for comment events, most keyed by an int position: loaded comment strings,
 * edited text, an updated comment, and an avatar ImageView paired with its comment.
 */
package social.callback;

import android.widget.ImageView;

import com.alsaria.social.mvvm.model.data.post.CommentInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for comment events
 */
public interface CommentCallback {
    void onCommentsLoaded(int position, @NotNull List<String> comments);

    void onCommentTextChanged(int position, @NotNull String text);
    void onCommentAvatarBound(@NotNull ImageView imageView, @NotNull CommentInfo user);
    void onCommentUpdated(int position, @NotNull CommentInfo comment);
}
