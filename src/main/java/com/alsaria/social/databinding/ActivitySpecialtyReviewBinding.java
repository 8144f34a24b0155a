/*
 * Binds the specialty review screen's layout, whose root is a FrameLayout, to three required
 * views: an AppBarLayout, a FragmentContainerView and an ImageView. The inflate overloads inflate
 * the layout unattached, optionally add the root to a parent, and hand it to bind. bind looks the
 * three up in order, throws a NullPointerException naming the first one missing, and otherwise
 * builds an instance whose fields are all non-null.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySpecialtyReviewBinding implements ViewBinding {
  /**
   * Unlike the other screens here, this root is a FrameLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivClose;

  private ActivitySpecialtyReviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialtyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialtyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root; the addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_specialty_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialtyReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both appBarLayout and ivClose are absent,
      // only appBarLayout is named, because the first break ends the search.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivitySpecialtyReviewBinding((FrameLayout) rootView, appBarLayout,
          fragmentContainerView, ivClose);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
