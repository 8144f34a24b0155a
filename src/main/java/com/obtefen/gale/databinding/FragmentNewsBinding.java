/*
 * Wraps an inflated fragment_news layout and exposes its TabLayout and its ViewPager2, named
 * viewPager, as public final fields. Both inflate overloads inflate the layout unattached, add it
 * to a parent only on request, and pass it to bind. bind finds the two children in order and
 * builds the object only if both exist. Otherwise it throws a NullPointerException that names the
 * first id not found.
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
public final class FragmentNewsBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a root of another type throws a ClassCastException
     * there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the view comes back detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater. addView below does it, and only with
        // attachToParent true, which needs a non-null parent or it throws.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // tabLayout is tried before viewPager. If both are absent, id still holds tabLayout when
        // the block ends, so that is the view reported.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    return new FragmentNewsBinding((LinearLayout) rootView, tabLayout, viewPager);
                }
            }
        }
        // Executes only after a null lookup. The id is given as its resource name so the failing
        // view is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
