/*
 * Binds the dialog_debate_arguments layout to typed references for its tab indicator, next button,
 * title and ViewPager2. Both inflate methods end in bind. bind looks up the four children in a
 * fixed order and builds the instance through the private constructor only when all are found. A
 * missing child stops it with an exception that names the child.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDebateArgumentsBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot. bind casts the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tlIndicator;

    @NonNull
    public final TextView tvBtnNext;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Uses no parent and no attaching, so the root receives no parent layout params.
     */
    @NonNull
    public static DialogDebateArgumentsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so that bind receives the layout's own top view, then adds that
     * view to parent by hand when asked. attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static DialogDebateArgumentsBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_debate_arguments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogDebateArgumentsBinding(@NonNull final LinearLayout rootView,
            @NonNull final TabLayout tlIndicator, @NonNull final TextView tvBtnNext,
            @NonNull final TextView tvTitle, @NonNull final ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tlIndicator = tlIndicator;
        this.tvBtnNext = tvBtnNext;
        this.tvTitle = tvTitle;
        this.viewPager2 = viewPager2;
    }

    /**
     * The lookup order is tlIndicator, tvBtnNext, tvTitle, viewPager2, so when several are absent
     * the earliest one is reported. For example, if tvBtnNext and viewPager2 are both missing, the
     * message names tvBtnNext.
     */
    @NonNull
    public static DialogDebateArgumentsBinding bind(@NonNull final View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.tlIndicator;
            final TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tlIndicator == null) {
                break missingId;
            }

            id = R.id.tvBtnNext;
            final TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnNext == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            final ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast sits after the last lookup, so a non-LinearLayout root is detected only
            // when every child exists.
            return new DialogDebateArgumentsBinding((LinearLayout) rootView, tlIndicator, tvBtnNext, tvTitle, viewPager2);
        }
        // Reached only through a break, with id holding the id of the failed lookup; the name
        // comes from rootView's resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
