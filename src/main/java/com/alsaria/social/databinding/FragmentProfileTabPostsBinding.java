/*
 * Provides typed fields for the fragment_profile_tab_posts layout: an ImageView, two
 * LinearLayouts, a RecyclerView and a SwipeRefreshLayout under a FrameLayout root. Every path to
 * an instance runs through bind. bind searches the root for each id in turn and throws naming the
 * first one missing, so every field of a returned binding refers to a view that was found.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileTabPostsBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts the root to that type, and getRoot returns it with the
   * same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public static FragmentProfileTabPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTabPostsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_tab_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * llEmpty and llLoading are both LinearLayout, so the argument order in bind is all that keeps
   * them apart; the compiler would accept them swapped.
   */
  private FragmentProfileTabPostsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLoading, @NonNull RecyclerView rvPosts,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.rvPosts = rvPosts;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentProfileTabPostsBinding bind(@NonNull View rootView) {
    int id;
    // The search order follows the field order; if both llEmpty and llLoading are missing, only
    // llEmpty is reported because the break happens at the first null.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Every local passed here is non-null at this point, matching the @NonNull annotations on
      // the fields.
      return new FragmentProfileTabPostsBinding((FrameLayout) rootView, ivLoading, llEmpty,
          llLoading, rvPosts, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
