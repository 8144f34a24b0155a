/*
 * Binds the view_dating_photo layout, whose ScrollView root contains a RecyclerView with id
 * rvPhotos, and gives typed access to both; inflate builds the view tree and delegates to bind,
 * which checks for the single required child.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDatingPhotoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RecyclerView rvPhotos;

    private ViewDatingPhotoBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rvPhotos) {
        this.rootView = rootView;
        this.rvPhotos = rvPhotos;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDatingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDatingPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent but not attached, so LayoutParams come from parent while root
        // stays the inflated view; attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.view_dating_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDatingPhotoBinding bind(@NonNull View rootView) {
        int id = R.id.rvPhotos;
        RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
        if (rvPhotos == null) {
            // Reports the missing view by its resource name, one ending in id/rvPhotos, instead of
            // the raw integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup, so a missing rvPhotos is reported before a
        // non-ScrollView root fails with ClassCastException.
        return new ViewDatingPhotoBinding((ScrollView) rootView, rvPhotos);
    }
}
