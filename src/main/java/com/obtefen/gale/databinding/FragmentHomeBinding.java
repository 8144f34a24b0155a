/*
 * Wraps an inflated fragment_home layout and exposes its TabLayout and its ViewPager2, named
 * viewPager, as public final fields. The inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, and pass the root to bind. bind looks up the two children in
 * order and constructs the object only if both exist. If one is absent, it throws a
 * NullPointerException that names that view's id.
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
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts to that type when constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the returned root is unattached and has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens through addView below, and only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress: tabLayout, then viewPager. Whichever one returned null
        // is still stored in id when the block falls through.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    return new FragmentHomeBinding((LinearLayout) rootView, tabLayout, viewPager);
                }
            }
        }
        // Only reachable on a failed lookup. The id is converted to its resource name before it is
        // put into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
