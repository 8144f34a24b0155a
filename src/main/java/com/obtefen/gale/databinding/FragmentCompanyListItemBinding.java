/*
 * Wraps an inflated fragment_company_list_item layout and holds its ProgressBar and its
 * RecyclerView rvHospital as public final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout detached and then hands the root to bind. bind
 * resolves each child by id and calls the private constructor only when both are found, so every
 * instance holds non-null references. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

@SuppressWarnings("all")
public final class FragmentCompanyListItemBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the inflated layout must have a FrameLayout at its
     * top.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvHospital;

    @NonNull
    public static FragmentCompanyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view comes back unattached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the root manually only when asked. A true flag with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_company_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompanyListItemBinding bind(@NonNull View rootView) {
        // Lookups run progressBar first, then rvHospital. id is updated before each lookup, so a
        // failure leaves it pointing at the child that was absent. If both are absent, the message
        // names progressBar.
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.rvHospital;
                RecyclerView rvHospital = ViewBindings.findChildViewById(rootView, id);
                if (rvHospital != null) {
                    return new FragmentCompanyListItemBinding((FrameLayout) rootView, progressBar, rvHospital);
                }
            }
        }
        // Runs only when the nested checks did not return. The message shows a readable resource
        // name instead of the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentCompanyListItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvHospital) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvHospital = rvHospital;
    }
}
