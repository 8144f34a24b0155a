/*
 * Binds the view_filter_tag layout, whose LinearLayout root is also exposed as llRoot and must
 * contain a TextView tvName; inflate builds the tree and bind checks it.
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

public final class ViewFilterTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvName;

    private ViewFilterTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent for LayoutParams but left unattached; the addView below attaches it
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_filter_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFilterTagBinding bind(@NonNull View rootView) {
        // llRoot is the root itself, not a looked-up child, so this cast runs before the tvName
        // lookup, and a wrong root type fails with ClassCastException before any missing-view
        // check.
        LinearLayout llRoot = (LinearLayout) rootView;

        int id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView and llRoot end up as the same LinearLayout.
        return new ViewFilterTagBinding((LinearLayout) rootView, llRoot, tvName);
    }
}
