/*
 * Binds the dialog_favorite_entity_action layout to its add-to-playlist, share and unsave rows,
 * each a LinearLayout. Both inflate methods end in bind. bind looks the rows up in that order and
 * builds the binding only when all three exist; otherwise it throws naming the first missing one.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFavoriteEntityActionBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot. bind casts the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAddToPlaylist;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llUnsave;

    /**
     * Inflates with no parent and no attaching, so the root gets no parent layout params.
     */
    @NonNull
    public static DialogFavoriteEntityActionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached so that bind always receives its root, then added to parent
     * by hand if asked. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static DialogFavoriteEntityActionBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_favorite_entity_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogFavoriteEntityActionBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout llAddToPlaylist, @NonNull final LinearLayout llShare,
            @NonNull final LinearLayout llUnsave) {
        this.rootView = rootView;
        this.llAddToPlaylist = llAddToPlaylist;
        this.llShare = llShare;
        this.llUnsave = llUnsave;
    }

    /**
     * Example: if llShare and llUnsave are both absent, id is R.id.llShare when the block is left,
     * so only llShare is named.
     */
    @NonNull
    public static DialogFavoriteEntityActionBinding bind(@NonNull final View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.llAddToPlaylist;
            final LinearLayout llAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (llAddToPlaylist == null) {
                break missingId;
            }

            id = R.id.llShare;
            final LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.llUnsave;
            final LinearLayout llUnsave = ViewBindings.findChildViewById(rootView, id);
            if (llUnsave == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all three lookups have succeeded.
            return new DialogFavoriteEntityActionBinding((LinearLayout) rootView, llAddToPlaylist,
                    llShare, llUnsave);
        }
        // Reached only by a break. The id set last is resolved to its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
