/*
 * Binds the dialog_edit_post layout to its cancel, delete and report rows, each a LinearLayout.
 * The inflate methods end in bind. bind checks the three rows in that order and constructs the
 * binding only when all exist, throwing with the first missing row's name otherwise.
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

public final class DialogEditPostBinding implements ViewBinding {
    /**
     * Private root, handed out by getRoot. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llDeletePost;

    @NonNull
    public final LinearLayout llReportPost;

    /**
     * Shorthand for inflating with no parent and without attaching.
     */
    @NonNull
    public static DialogEditPostBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated unattached and then added to parent by hand. attachToParent true
     * requires a non-null parent.
     */
    @NonNull
    public static DialogEditPostBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_edit_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogEditPostBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout llCancel, @NonNull final LinearLayout llDeletePost,
            @NonNull final LinearLayout llReportPost) {
        this.rootView = rootView;
        this.llCancel = llCancel;
        this.llDeletePost = llDeletePost;
        this.llReportPost = llReportPost;
    }

    /**
     * Example: if only llReportPost is absent, the first two lookups pass, id becomes
     * R.id.llReportPost, and that name is reported.
     */
    @NonNull
    public static DialogEditPostBinding bind(@NonNull final View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.llCancel;
            final LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.llDeletePost;
            final LinearLayout llDeletePost = ViewBindings.findChildViewById(rootView, id);
            if (llDeletePost == null) {
                break missingId;
            }

            id = R.id.llReportPost;
            final LinearLayout llReportPost = ViewBindings.findChildViewById(rootView, id);
            if (llReportPost == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only when every row has been found.
            return new DialogEditPostBinding((LinearLayout) rootView, llCancel, llDeletePost, llReportPost);
        }
        // Reached only through a break, and the resource name comes from the id set last.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
