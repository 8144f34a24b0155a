package social.callback;

import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for handling additions and removals of playlist items.
 */
public interface PlaylistEntityCallback {
    void onPlaylistEntityAdded(@NotNull PlaylistEntityData entity);
    void onPlaylistEntityRemoved(@NotNull PlaylistEntityData entity);
}
