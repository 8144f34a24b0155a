/*
 * Wraps the view_dating_photo_indicator layout, whose FlexboxLayout root is also the only bound
 * view; bind does no id lookup and just casts the view it is given.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDatingPhotoIndicatorBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final FlexboxLayout llRoot;

    private ViewDatingPhotoIndicatorBinding(@NonNull FlexboxLayout rootView,
            @NonNull FlexboxLayout llRoot) {
        this.rootView = rootView;
        this.llRoot = llRoot;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDatingPhotoIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDatingPhotoIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_dating_photo_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDatingPhotoIndicatorBinding bind(@NonNull View rootView) {
        // This explicit check is needed because no lookup runs that would fail first; a null
        // rootView gives a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // llRoot and rootView are the same object, so getRoot() and llRoot always give one view; a
        // root of any other type throws ClassCastException here.
        FlexboxLayout llRoot = (FlexboxLayout) rootView;

        return new ViewDatingPhotoIndicatorBinding((FlexboxLayout) rootView, llRoot);
    }
}
