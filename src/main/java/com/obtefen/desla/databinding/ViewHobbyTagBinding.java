/*
 * Binds the view_hobby_tag layout, a LinearLayout root also exposed as llRoot, with a required
 * TextView tvTagName; inflate builds the tree and bind validates it.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHobbyTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvTagName;

    private ViewHobbyTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHobbyTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHobbyTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent for LayoutParams but left unattached; the addView below attaches
        // it and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_hobby_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHobbyTagBinding bind(@NonNull View rootView) {
        // llRoot is rootView itself, so this cast runs first, and a wrong root type throws
        // ClassCastException before tvTagName is looked up.
        LinearLayout llRoot = (LinearLayout) rootView;

        int id = R.id.tvTagName;
        TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
        if (tvTagName == null) {
            // The message carries the resource name of tvTagName rather than its integer id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Passes the same LinearLayout twice, as rootView and as llRoot.
        return new ViewHobbyTagBinding((LinearLayout) rootView, llRoot, tvTagName);
    }
}
