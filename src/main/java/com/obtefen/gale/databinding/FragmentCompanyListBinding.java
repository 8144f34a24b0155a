/*
 * Wraps an inflated fragment_company_list layout and keeps direct references to its TabLayout and
 * ViewPager2, so callers do not have to look them up again. Both inflate overloads end in bind.
 * bind finds each required child in a fixed order and builds the instance through the private
 * constructor, which makes bind the only way an object is created. A layout that lacks either view
 * fails at once with a NullPointerException naming the first absent id.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obtefen.gale.R;

@SuppressWarnings("all")
public final class FragmentCompanyListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public static FragmentCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its layout params can be resolved, and attaching is done by
        // hand below. Calling with attachToParent true and a null parent therefore throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_company_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompanyListBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when the block falls through it names the view
        // that was not found. For example, if neither child exists, tabLayout is checked first and
        // the message names tabLayout.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.viewPager2;
                ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
                if (viewPager2 != null) {
                    return new FragmentCompanyListBinding((LinearLayout) rootView, tabLayout, viewPager2);
                }
            }
        }
        // Reached only after a lookup returned null. Turns the numeric id into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentCompanyListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }
}
