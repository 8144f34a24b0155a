/*
 * Binds the dialog_favorite_action layout to its change-name and delete rows. Both inflate methods
 * end in bind, which requires both rows and otherwise throws with the missing row's resource name.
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

public final class DialogFavoriteActionBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llChangeName;

    @NonNull
    public final LinearLayout llDelete;

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static DialogFavoriteActionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, then adds the view to parent by hand when attachToParent is true. That
     * case needs a non-null parent.
     */
    @NonNull
    public static DialogFavoriteActionBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_favorite_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogFavoriteActionBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout llChangeName, @NonNull final LinearLayout llDelete) {
        this.rootView = rootView;
        this.llChangeName = llChangeName;
        this.llDelete = llDelete;
    }

    /**
     * llChangeName is checked before llDelete. If both are missing, llChangeName is the one
     * reported.
     */
    @NonNull
    public static DialogFavoriteActionBinding bind(@NonNull final View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.llChangeName;
            final LinearLayout llChangeName = ViewBindings.findChildViewById(rootView, id);
            if (llChangeName == null) {
                break missingId;
            }

            id = R.id.llDelete;
            final LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            // The root cast happens only after both rows are found.
            return new DialogFavoriteActionBinding((LinearLayout) rootView, llChangeName, llDelete);
        }
        // id holds the id of the failed lookup, and it is turned into its full resource name for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
