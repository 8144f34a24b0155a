/*
 * Wraps the category posts activity layout in typed final fields: a LinearLayout root with an
 * AppBarLayout, a FragmentContainerView, three ImageViews and a title TextView. An instance comes
 * either from inflate, which builds the hierarchy and passes it to bind, or from bind on an
 * existing root. bind resolves all six children in declaration order before it constructs the
 * binding, so every public field is non-null once an instance exists.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCategoryPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreatePost;

  @NonNull
  public final ImageView ivDepartmentFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ActivityCategoryPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the caller is responsible for placing getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryPostsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the new root rather than the parent.
    // The optional attachment follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityCategoryPostsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCreatePost,
      @NonNull ImageView ivDepartmentFilter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.ivCreatePost = ivCreatePost;
    this.ivDepartmentFilter = ivDepartmentFilter;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCategoryPostsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, from appBarLayout through tvTitle. For example, if ivBack and
      // tvTitle are both absent, the break happens at ivBack, so the message names ivBack and
      // tvTitle is never searched.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The fragment container is only located here; this binding does not decide which fragment
      // it hosts.
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCreatePost;
      ImageView ivCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatePost == null) {
        break missingId;
      }

      id = R.id.ivDepartmentFilter;
      ImageView ivDepartmentFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentFilter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast requires the root to
      // be a LinearLayout.
      return new ActivityCategoryPostsBinding((LinearLayout) rootView, appBarLayout,
          fragmentContainerView, ivBack, ivCreatePost, ivDepartmentFilter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
