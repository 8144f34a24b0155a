/*
 * Binds the super-like list dialog layout: a FrameLayout root with a loading panel, a progress
 * bar, loading text and a RecyclerView for the entries. inflate creates the views and passes the
 * root to bind, which resolves the four children in order and throws with the first missing ID. A
 * returned instance therefore never holds a null field.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

/** A view binding class for the <code>dialog_social_super_like_list.xml</code>. */
public final class DialogSocialSuperLikeListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvSuperLikes;

    @NonNull
    public final TextView tvLoadingContent;

    private DialogSocialSuperLikeListBinding(@NonNull FrameLayout rootView2, @NonNull LinearLayout llLoading2, @NonNull ProgressBar progressBar2, @NonNull RecyclerView rvSuperLikes2, @NonNull TextView tvLoadingContent2) {
        this.rootView = rootView2;
        this.llLoading = llLoading2;
        this.progressBar = progressBar2;
        this.rvSuperLikes = rvSuperLikes2;
        this.tvLoadingContent = tvLoadingContent2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSocialSuperLikeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSocialSuperLikeListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root; attachment, if requested, follows
        // separately.
        View root = inflater.inflate(R.layout.dialog_social_super_like_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSocialSuperLikeListBinding bind(@NonNull View rootView2) {
        // Lookup order is llLoading, progressBar, rvSuperLikes, tvLoadingContent; id follows it so
        // the error names the first absent one.
        int id = R.id.llLoading;
        LinearLayout llLoading2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llLoading);
        if (llLoading2 != null) {
            id = R.id.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progressBar);
            if (progressBar2 != null) {
                id = R.id.rvSuperLikes;
                RecyclerView rvSuperLikes2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvSuperLikes);
                if (rvSuperLikes2 != null) {
                    id = R.id.tvLoadingContent;
                    TextView tvLoadingContent2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvLoadingContent);
                    if (tvLoadingContent2 != null) {
                        // The root is cast only after all four children are found; a
                        // non-FrameLayout root then throws ClassCastException.
                        return new DialogSocialSuperLikeListBinding((FrameLayout) rootView2, llLoading2, progressBar2, rvSuperLikes2, tvLoadingContent2);
                    }
                }
            }
        }
        // Builds the message from the resource name of the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
