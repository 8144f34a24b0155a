/*
 * Wraps an inflated fragment_main layout and holds eleven child views as public final fields,
 * including a BottomNavigationComposableView, a MissionEntryView, a ViewPager2 and several image,
 * frame and text views. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind checks each child in a fixed nested order and calls the
 * private constructor only when all eleven are found, so a built instance never holds a null view.
 * The first child that is absent stops the chain, and its id is reported in a
 * NullPointerException.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torletia.base.mvvm.view.bottomnavigation.BottomNavigationComposableView;
import com.alsaria.shop.mvvm.view.mission.MissionEntryView;
import com.obtefen.gale.R;

@SuppressWarnings("all")
public final class FragmentMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top view must be
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A custom view class. findChildViewById casts to the local variable's type, so a view of
     * another class under this id causes a ClassCastException in bind.
     */
    @NonNull
    public final BottomNavigationComposableView bottomNavigationView;

    @NonNull
    public final ConstraintLayout clMenu;

    @NonNull
    public final FrameLayout flResume;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final ImageView ivCreatePost;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivUserAvatar;

    /**
     * Like bottomNavigationView, a custom type. A view of a different class under this id fails
     * with a ClassCastException during bind.
     */
    @NonNull
    public final MissionEntryView missionEntryView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so bind accepts any view class that carries this id.
     */
    @NonNull
    public final View vBadge;

    /**
     * Looked up last, so this view is reported only if all ten earlier children were found.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays unattached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when a parent is given, and adds the view below only if
        // requested. A true flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // The checks run in this order: bottomNavigationView, clMenu, flResume, flSearch,
        // ivCreatePost, ivSearch, ivUserAvatar, missionEntryView, tvTitle, vBadge, viewPager2. id
        // is set before each lookup, so it names the first one that returns null. For example, if
        // both ivSearch and tvTitle are absent, the chain stops at ivSearch and the message names
        // ivSearch.
        int id;
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationComposableView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView != null) {
                id = R.id.clMenu;
                ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
                if (clMenu != null) {
                    id = R.id.flResume;
                    FrameLayout flResume = ViewBindings.findChildViewById(rootView, id);
                    if (flResume != null) {
                        id = R.id.flSearch;
                        FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
                        if (flSearch != null) {
                            id = R.id.ivCreatePost;
                            ImageView ivCreatePost = ViewBindings.findChildViewById(rootView, id);
                            if (ivCreatePost != null) {
                                id = R.id.ivSearch;
                                ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                                if (ivSearch != null) {
                                    id = R.id.ivUserAvatar;
                                    ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
                                    if (ivUserAvatar != null) {
                                        id = R.id.missionEntryView;
                                        MissionEntryView missionEntryView = ViewBindings.findChildViewById(rootView, id);
                                        if (missionEntryView != null) {
                                            id = R.id.tvTitle;
                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                id = R.id.vBadge;
                                                View vBadge = ViewBindings.findChildViewById(rootView, id);
                                                if (vBadge != null) {
                                                    id = R.id.viewPager2;
                                                    ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewPager2 != null) {
                                                        // The argument order must match the constructor's
                                                        // parameter order. The two FrameLayouts and the
                                                        // three ImageViews share types, so swapping them
                                                        // would still compile but would bind the wrong
                                                        // views.
                                                        return new FragmentMainBinding((LinearLayout) rootView, bottomNavigationView, clMenu, flResume, flSearch, ivCreatePost, ivSearch, ivUserAvatar, missionEntryView, tvTitle, vBadge, viewPager2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed. The numeric id in the variable is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Called only from bind, after every lookup has succeeded. It just stores the references, so
     * each field stays non-null for the lifetime of the object.
     */
    private FragmentMainBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationComposableView bottomNavigationView, @NonNull ConstraintLayout clMenu,
            @NonNull FrameLayout flResume, @NonNull FrameLayout flSearch, @NonNull ImageView ivCreatePost,
            @NonNull ImageView ivSearch, @NonNull ImageView ivUserAvatar,
            @NonNull MissionEntryView missionEntryView, @NonNull TextView tvTitle, @NonNull View vBadge,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.clMenu = clMenu;
        this.flResume = flResume;
        this.flSearch = flSearch;
        this.ivCreatePost = ivCreatePost;
        this.ivSearch = ivSearch;
        this.ivUserAvatar = ivUserAvatar;
        this.missionEntryView = missionEntryView;
        this.tvTitle = tvTitle;
        this.vBadge = vBadge;
        this.viewPager2 = viewPager2;
    }
}
