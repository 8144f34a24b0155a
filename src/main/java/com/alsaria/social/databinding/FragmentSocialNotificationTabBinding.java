/*
 * Inflates the fragment_social_notification_tab layout and resolves four views by ID (two
 * LinearLayouts, a RecyclerView and a SwipeRefreshLayout) into final fields, with the LinearLayout
 * root behind getRoot. Both inflate overloads pass the new tree to bind, the only caller of the
 * private constructor. bind returns a complete binding or throws, naming the first missing ID.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSocialNotificationTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvNotifications;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Inflates without a parent or attach, leaving the root's layout_ attributes unapplied until
     * the view is added somewhere.
     */
    @NonNull
    public static FragmentSocialNotificationTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since it is used in addView. The
     * view is attached before bind, so it remains attached if bind throws.
     */
    @NonNull
    public static FragmentSocialNotificationTabBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_social_notification_tab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Three LinearLayout parameters come in a row: the first is the root, then llEmpty, then
     * llHeader, matched only by position.
     */
    private FragmentSocialNotificationTabBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayout;
        this.llEmpty = linearLayout2;
        this.llHeader = linearLayout3;
        this.rvNotifications = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentSocialNotificationTabBinding bind(@NonNull View view) {
        // Each lookup runs only if the one before it succeeded, with id set first so the exception
        // can name the failing ID. For example, a missing rvNotifications leaves id at
        // R.id.rvNotifications.
        int id = R.id.llEmpty;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.llHeader;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.rvNotifications;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        // The root is cast to LinearLayout unchecked, so it must match the
                        // layout's top element.
                        return new FragmentSocialNotificationTabBinding((LinearLayout) view, linearLayout, linearLayout2, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        // Reached only after a null lookup; swipeRefreshLayout is the last ID checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
