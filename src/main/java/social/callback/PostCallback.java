/*
 * Callback interface for post actions such as sharing, media and tag changes, comments, bookmarks,
 * likes, votes, reports, edits, deletion and image binding. All methods except onPostUserSelected,
 * which takes a Facility, receive a PostInfo. The int position sits in different places: after the
 * tags in onPostTagsChanged, after the post in onVoteSelected, and first in onPostLiked and
 * onPostRemovedAt.
 */
package social.callback;

import android.net.Uri;
import android.widget.ImageView;

import app.search.filter.Facility;

import com.alsaria.social.mvvm.model.data.post.PostInfo;
import com.alsaria.social.mvvm.model.data.post.Votes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for post actions.
 */
public interface PostCallback {
    void onPostShared(@NotNull PostInfo post);
    void onPostImageSelected(@NotNull PostInfo post, @NotNull Uri imageUri);
    void onPostTagsChanged(@NotNull PostInfo post, @NotNull List<String> tags, int position);
    void onPostMediaListChanged(@NotNull PostInfo post, @NotNull ArrayList<String> entityFileList);

    void onPostCommentsOpened(@NotNull PostInfo post);
    void onPostBookmarked(@NotNull PostInfo post);
    void onPostLiked(int position, @NotNull PostInfo postInfo);
    void onVoteSelected(@NotNull PostInfo post, int position, @NotNull Votes.Option vote);
    void onPostUserSelected(@NotNull Facility facility);
    void onPostReported(@NotNull PostInfo post);
    void onPostDeleted(@NotNull PostInfo post);
    void onPostImageBound(@NotNull ImageView view, @NotNull PostInfo post);
    void onPostEdited(@NotNull PostInfo post);
    void onPostRemovedAt(int removedPosition, @NotNull PostInfo postInfo);
}
