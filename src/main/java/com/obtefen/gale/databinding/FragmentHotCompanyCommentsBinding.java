/*
 * Wraps an inflated fragment_hot_company_comments layout and keeps its single RecyclerView,
 * rvCompanyComments, as a public final field. Both inflate overloads inflate the layout detached,
 * attach it only on request, and finish in bind. bind constructs the object only when the
 * RecyclerView is found, and throws a NullPointerException naming its id otherwise.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

@SuppressWarnings("all")
public final class FragmentHotCompanyCommentsBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so a root of another type fails with a
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvCompanyComments;

    @NonNull
    public static FragmentHotCompanyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHotCompanyCommentsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout params at this point. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_hot_company_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotCompanyCommentsBinding bind(@NonNull View rootView) {
        // Only one child is checked, so whenever the throw below is reached, id is
        // rvCompanyComments.
        int id;
        missingId: {
            id = R.id.rvCompanyComments;
            RecyclerView rvCompanyComments = ViewBindings.findChildViewById(rootView, id);
            if (rvCompanyComments != null) {
                return new FragmentHotCompanyCommentsBinding((FrameLayout) rootView, rvCompanyComments);
            }
        }
        // Converts the id to its resource name so the exception shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentHotCompanyCommentsBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvCompanyComments) {
        this.rootView = rootView;
        this.rvCompanyComments = rvCompanyComments;
    }
}
