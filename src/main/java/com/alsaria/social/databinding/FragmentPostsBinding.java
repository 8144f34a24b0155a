/*
 * Binds the posts fragment layout: a CoordinatorLayout root with a header, a swipe-to-refresh
 * container, the posts RecyclerView, and loading and empty panels plus a loading image. inflate
 * builds the layout and passes its root to bind, which resolves six children and treats the root
 * itself as llRoot. The first missing child aborts binding with an exception naming its ID, so a
 * returned instance has every field set.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

/** A view binding class for the <code>fragment_posts.xml</code>. */
public final class FragmentPostsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llLoading;

    /**
     * Not found by ID: it is the root view cast to CoordinatorLayout, so it equals getRoot.
     */
    @NonNull
    public final CoordinatorLayout llRoot;

    @NonNull
    public final RecyclerView rvPosts;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPostsBinding(@NonNull CoordinatorLayout rootView2, @NonNull ImageView ivLoading2, @NonNull LinearLayout llEmpty2, @NonNull LinearLayout llHeader2, @NonNull LinearLayout llLoading2, @NonNull CoordinatorLayout llRoot2, @NonNull RecyclerView rvPosts2, @NonNull SwipeRefreshLayout swipeRefreshLayout2) {
        this.rootView = rootView2;
        this.ivLoading = ivLoading2;
        this.llEmpty = llEmpty2;
        this.llHeader = llHeader2;
        this.llLoading = llLoading2;
        this.llRoot = llRoot2;
        this.rvPosts = rvPosts2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the CoordinatorLayout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_posts, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostsBinding bind(@NonNull View rootView2) {
        // id tracks the ID being searched so the exception can name the first missing view; the
        // order is ivLoading, llEmpty, llHeader, llLoading, rvPosts, swipeRefreshLayout.
        int id = R.id.ivLoading;
        ImageView ivLoading2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivLoading);
        if (ivLoading2 != null) {
            id = R.id.llEmpty;
            LinearLayout llEmpty2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llEmpty);
            if (llEmpty2 != null) {
                id = R.id.llHeader;
                LinearLayout llHeader2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llHeader);
                if (llHeader2 != null) {
                    id = R.id.llLoading;
                    LinearLayout llLoading2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llLoading);
                    if (llLoading2 != null) {
                        // A cast, not a lookup, so id is not updated; a root of another type
                        // throws ClassCastException before rvPosts is searched.
                        CoordinatorLayout llRoot2 = (CoordinatorLayout) rootView2;
                        id = R.id.rvPosts;
                        RecyclerView rvPosts2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvPosts);
                        if (rvPosts2 != null) {
                            id = R.id.swipeRefreshLayout;
                            SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.swipeRefreshLayout);
                            if (swipeRefreshLayout2 != null) {
                                // llRoot2 is passed twice, filling both the private root and the
                                // public llRoot.
                                return new FragmentPostsBinding(llRoot2, ivLoading2, llEmpty2, llHeader2, llLoading2, llRoot2, rvPosts2, swipeRefreshLayout2);
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup gets here; the saved int ID becomes its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
