package social.callback;

import com.alsaria.social.mvvm.model.data.post.PostInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Click listener for a post.
 */
public interface PostClickCallback {
    void onPostClicked(@NotNull PostInfo model);
}
