/*
 * Binds the web-view dialog layout: a close icon, a progress bar, a title and a WebView under a
 * LinearLayout root. inflate creates the layout and passes its root to bind, which resolves the
 * four children and throws with the first missing ID, so every field of a returned instance is
 * set.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

/** A view binding class for the <code>dialog_social_webview.xml</code>. */
public final class DialogSocialWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stored as found; bind applies no WebView settings, so any configuration is the caller's job.
     */
    @NonNull
    public final WebView wvContent;

    private DialogSocialWebviewBinding(@NonNull LinearLayout rootView2, @NonNull ImageView ivClose2, @NonNull ProgressBar progressBar2, @NonNull TextView tvTitle2, @NonNull WebView wvContent2) {
        this.rootView = rootView2;
        this.ivClose = ivClose2;
        this.progressBar = progressBar2;
        this.tvTitle = tvTitle2;
        this.wvContent = wvContent2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSocialWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSocialWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so the view handed to bind is the layout root, not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_social_webview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSocialWebviewBinding bind(@NonNull View rootView2) {
        // id is updated before each lookup, so the exception names the view whose lookup returned
        // null.
        int id = R.id.ivClose;
        ImageView ivClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivClose);
        if (ivClose2 != null) {
            id = R.id.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progressBar);
            if (progressBar2 != null) {
                id = R.id.tvTitle;
                TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
                if (tvTitle2 != null) {
                    id = R.id.wvContent;
                    WebView wvContent2 = (WebView) ViewBindings.findChildViewById(rootView2, R.id.wvContent);
                    if (wvContent2 != null) {
                        // The LinearLayout cast of the root happens only after all four children
                        // are found.
                        return new DialogSocialWebviewBinding((LinearLayout) rootView2, ivClose2, progressBar2, tvTitle2, wvContent2);
                    }
                }
            }
        }
        // Converts the failing int ID to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
