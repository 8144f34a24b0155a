/*
 * Binds the dialog_favorite_list layout to a progress bar and a RecyclerView of playlists. Both
 * inflate methods end in bind, which requires both views and throws with the missing one's
 * resource name otherwise.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFavoriteListBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPlaylist;

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static DialogFavoriteListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so that bind receives the layout's own root, then adds it to parent by
     * hand. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static DialogFavoriteListBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_favorite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogFavoriteListBinding(@NonNull final LinearLayout rootView,
            @NonNull final ProgressBar progressBar, @NonNull final RecyclerView rvPlaylist) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvPlaylist = rvPlaylist;
    }

    /**
     * progressBar is checked before rvPlaylist. If both are missing, progressBar is reported. A
     * view with the right id but the wrong class fails with ClassCastException at the assignment.
     */
    @NonNull
    public static DialogFavoriteListBinding bind(@NonNull final View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvPlaylist;
            final RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (rvPlaylist == null) {
                break missingId;
            }

            // The root cast runs only after both views are found.
            return new DialogFavoriteListBinding((LinearLayout) rootView, progressBar, rvPlaylist);
        }
        // id holds the failed lookup's id, which is resolved to its full resource name for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
