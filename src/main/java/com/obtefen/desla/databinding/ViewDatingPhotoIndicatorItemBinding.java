/*
 * Binds the view_dating_photo_indicator_item layout: a CardView root with a LinearLayout
 * llBackground beneath it. inflate creates the view and passes it to bind, which requires
 * llBackground and wraps both in final fields.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDatingPhotoIndicatorItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout llBackground;

    private ViewDatingPhotoIndicatorItemBinding(@NonNull CardView rootView,
            @NonNull LinearLayout llBackground) {
        this.rootView = rootView;
        this.llBackground = llBackground;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDatingPhotoIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDatingPhotoIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching is left to the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_dating_photo_indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDatingPhotoIndicatorItemBinding bind(@NonNull View rootView) {
        int id = R.id.llBackground;
        // Searches beneath rootView; null here means the layout has no view with this id, and the
        // thrown message then uses its resource name.
        LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
        if (llBackground == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The CardView cast comes last, so a root of another type fails with ClassCastException
        // only after llBackground has been found.
        return new ViewDatingPhotoIndicatorItemBinding((CardView) rootView, llBackground);
    }
}
