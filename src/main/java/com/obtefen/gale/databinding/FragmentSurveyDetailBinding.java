/*
 * Wraps an inflated fragment_survey_detail layout and holds its AppBarLayout, two ImageViews and a
 * RecyclerView as public final fields. Both inflate overloads inflate the layout detached, attach
 * it only when asked, and pass the root to bind. bind looks up the four children in order and
 * calls the private constructor only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

@SuppressWarnings("all")
public final class FragmentSurveyDetailBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the top view of the layout must be that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An AppBarLayout from the Material library. A view of another class under this id causes a
     * ClassCastException in bind.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * ivBack and ivClose are both ImageViews. Only the argument order in bind keeps each tied to
     * its own id.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvQuestions;

    @NonNull
    public static FragmentSurveyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back unattached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, and addView below attaches the view only when the flag is
        // true. A true flag with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_survey_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyDetailBinding bind(@NonNull View rootView) {
        // The order is appBarLayout, ivBack, ivClose, rvQuestions, and id holds the current one.
        // If ivBack and rvQuestions are both absent, the chain stops at ivBack, so that id is
        // reported.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.ivBack;
                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.rvQuestions;
                        RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
                        if (rvQuestions != null) {
                            // The argument order matches the constructor's parameters. Swapping
                            // ivBack and ivClose would compile but would bind each field to the
                            // other view.
                            return new FragmentSurveyDetailBinding((LinearLayout) rootView, appBarLayout, ivBack, ivClose, rvQuestions);
                        }
                    }
                }
            }
        }
        // Only reached on a failed lookup. The exception message carries the readable resource
        // name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Called only after all four lookups succeed, so none of the stored references is null.
     */
    private FragmentSurveyDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RecyclerView rvQuestions) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.rvQuestions = rvQuestions;
    }
}
