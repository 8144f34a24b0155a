/*
 * Binds the dialog_edit_comment layout to its four action rows, cancel, delete, reply and report,
 * each a LinearLayout. Both inflate methods finish in bind. bind finds the rows in that order and
 * builds the binding only when none is missing; otherwise it throws with the missing row's
 * resource name.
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

public final class DialogEditCommentBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llDeleteComment;

    @NonNull
    public final LinearLayout llReplyComment;

    @NonNull
    public final LinearLayout llReportComment;

    /**
     * Uses no parent and no attaching, so the root receives no parent layout params.
     */
    @NonNull
    public static DialogEditCommentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and then added by hand, so the value passed to bind is
     * always the inflated root. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static DialogEditCommentBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_edit_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogEditCommentBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout llCancel, @NonNull final LinearLayout llDeleteComment,
            @NonNull final LinearLayout llReplyComment,
            @NonNull final LinearLayout llReportComment) {
        this.rootView = rootView;
        this.llCancel = llCancel;
        this.llDeleteComment = llDeleteComment;
        this.llReplyComment = llReplyComment;
        this.llReportComment = llReportComment;
    }

    /**
     * Each lookup result is assigned to a LinearLayout variable. A view that has the right id but
     * another class therefore fails with ClassCastException at the assignment, not at the null
     * check. Example: if llDeleteComment and llReportComment are both absent, llDeleteComment is
     * reported because it is checked first.
     */
    @NonNull
    public static DialogEditCommentBinding bind(@NonNull final View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.llCancel;
            final LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.llDeleteComment;
            final LinearLayout llDeleteComment = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteComment == null) {
                break missingId;
            }

            id = R.id.llReplyComment;
            final LinearLayout llReplyComment = ViewBindings.findChildViewById(rootView, id);
            if (llReplyComment == null) {
                break missingId;
            }

            id = R.id.llReportComment;
            final LinearLayout llReportComment = ViewBindings.findChildViewById(rootView, id);
            if (llReportComment == null) {
                break missingId;
            }

            // The root is cast only after all four rows are found.
            return new DialogEditCommentBinding((LinearLayout) rootView, llCancel, llDeleteComment, llReplyComment, llReportComment);
        }
        // id still holds the id of the lookup that broke out, and the message gives that id's full
        // resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
