/*
 * Binds the dialog_create_new_favorite layout to typed references for its app bar, playlist-name
 * input, private switch, subtitle, title, and cancel and positive buttons. Both inflate methods
 * end in bind, and bind can also be called directly on a root that is already inflated. bind
 * checks that every required child exists before the private constructor stores them. All fields
 * are final, so a binding stays tied to the one view tree it was made from.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCreateNewFavoriteBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. bind casts the given view to LinearLayout, so
     * the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final EditText etPlaylistName;

    @NonNull
    public final SwitchMaterial swPrivate;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPlaylistNameSubtitle;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvTitle;

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static DialogCreateNewFavoriteBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false and then adding the view by hand makes the inflated root,
     * not the parent, the value passed to bind. A non-null parent still supplies layout params.
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static DialogCreateNewFavoriteBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_create_new_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so an instance exists only after bind has found all seven children.
     */
    private DialogCreateNewFavoriteBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppBarLayout appBarLayout, @NonNull final EditText etPlaylistName,
            @NonNull final SwitchMaterial swPrivate, @NonNull final TextView tvCancel,
            @NonNull final TextView tvPlaylistNameSubtitle, @NonNull final TextView tvPositive,
            @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.etPlaylistName = etPlaylistName;
        this.swPrivate = swPrivate;
        this.tvCancel = tvCancel;
        this.tvPlaylistNameSubtitle = tvPlaylistNameSubtitle;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    /**
     * The cast to LinearLayout comes after all seven lookups, so a root of another type fails
     * there with ClassCastException. Example: if etPlaylistName and tvTitle are both absent, id is
     * R.id.etPlaylistName when the block is left, and only that name is reported.
     */
    @NonNull
    public static DialogCreateNewFavoriteBinding bind(@NonNull final View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.etPlaylistName;
            final EditText etPlaylistName = ViewBindings.findChildViewById(rootView, id);
            if (etPlaylistName == null) {
                break missingId;
            }

            id = R.id.swPrivate;
            final SwitchMaterial swPrivate = ViewBindings.findChildViewById(rootView, id);
            if (swPrivate == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvPlaylistNameSubtitle;
            final TextView tvPlaylistNameSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylistNameSubtitle == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            final TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCreateNewFavoriteBinding((LinearLayout) rootView, appBarLayout, etPlaylistName, swPrivate, tvCancel, tvPlaylistNameSubtitle, tvPositive, tvTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view instead of giving a raw integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
