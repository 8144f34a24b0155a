/*
 * Callback interface for playlists: an update carrying a selection flag, a plain selection, and a
 * refresh request with no arguments.
 */
package social.callback;

import com.alsaria.social.mvvm.model.data.playlist.PlaylistData;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for handling playlist actions and selections.
 */
public interface PlaylistCallback {
    void onPlaylistUpdated(@NotNull PlaylistData playlist, boolean isSelected);
    void onPlaylistSelected(@NotNull PlaylistData playlist);
    void onRefresh();
}
