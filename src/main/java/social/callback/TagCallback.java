package social.callback;

import com.alsaria.social.mvvm.model.data.news.TagData;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for news tag clicks
 */
public interface TagCallback {
    void onTagClicked(@NotNull TagData tagData);
}
