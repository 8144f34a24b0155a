/*
 * Holds typed references to the views of the dialog_social_common layout: an image inside its
 * container, a title, content text, negative and positive texts, and horizontal and vertical
 * dividers. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or from bind on a view tree built elsewhere. bind resolves every child in a fixed order
 * and throws one exception naming the first ID it cannot find, so a returned binding has no null
 * fields.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

/** A view binding class for the <code>dialog_social_common.xml</code>. */
public final class DialogSocialCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clImage;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDividerHorizontal;

    @NonNull
    public final View vDividerVertical;

    private DialogSocialCommonBinding(@NonNull LinearLayout rootView2, @NonNull ConstraintLayout clImage2, @NonNull ImageView ivImage2, @NonNull LinearLayout llRoot2, @NonNull TextView tvContent2, @NonNull TextView tvNegative2, @NonNull TextView tvPositive2, @NonNull TextView tvTitle2, @NonNull View vDividerHorizontal2, @NonNull View vDividerVertical2) {
        this.rootView = rootView2;
        this.clImage = clImage2;
        this.ivImage = ivImage2;
        this.llRoot = llRoot2;
        this.tvContent = tvContent2;
        this.tvNegative = tvNegative2;
        this.tvPositive = tvPositive2;
        this.tvTitle = tvTitle2;
        this.vDividerHorizontal = vDividerHorizontal2;
        this.vDividerVertical = vDividerVertical2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSocialCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-supplied layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSocialCommonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; the parent only supplies layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.dialog_social_common, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent; a null
            // parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSocialCommonBinding bind(@NonNull View rootView2) {
        // id always holds the ID currently being searched, so when a lookup returns null the
        // exception can name exactly that view; with several views missing, the first in this
        // order is reported.
        int id = R.id.clImage;
        ConstraintLayout clImage2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.clImage);
        if (clImage2 != null) {
            id = R.id.ivImage;
            ImageView ivImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivImage);
            if (ivImage2 != null) {
                // A cast of the root, with no lookup and no change to id; a root of another type
                // throws ClassCastException instead of the missing-view error.
                LinearLayout llRoot2 = (LinearLayout) rootView2;
                id = R.id.tvContent;
                TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvContent);
                if (tvContent2 != null) {
                    id = R.id.tvNegative;
                    TextView tvNegative2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvNegative);
                    if (tvNegative2 != null) {
                        id = R.id.tvPositive;
                        TextView tvPositive2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvPositive);
                        if (tvPositive2 != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
                            if (tvTitle2 != null) {
                                id = R.id.vDividerHorizontal;
                                View vDividerHorizontal2 = ViewBindings.findChildViewById(rootView2, R.id.vDividerHorizontal);
                                if (vDividerHorizontal2 != null) {
                                    id = R.id.vDividerVertical;
                                    View vDividerVertical2 = ViewBindings.findChildViewById(rootView2, R.id.vDividerVertical);
                                    if (vDividerVertical2 != null) {
                                        return new DialogSocialCommonBinding(llRoot2, clImage2, ivImage2, llRoot2, tvContent2, tvNegative2, tvPositive2, tvTitle2, vDividerHorizontal2, vDividerVertical2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved int into a
        // readable name, for example one ending in id/tvTitle when the title view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
