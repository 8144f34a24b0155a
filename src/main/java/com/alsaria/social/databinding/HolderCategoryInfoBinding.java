/*
 * Binds the category-info layout to a holder exposing its FrameLayout root, which doubles as
 * flRoot, and four required children: two ImageViews, a ConstraintLayout and a TextView. Inflation
 * always passes through bind, which looks the children up one at a time in a fixed order. The
 * first child it cannot find ends the search, and its id is turned into a resource name for the
 * thrown exception. A fully built holder therefore holds no null fields.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivSelectedFrame;

  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final TextView tvTitle;

  private HolderCategoryInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBadge, @NonNull ImageView ivSelectedFrame,
      @NonNull ConstraintLayout llBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBadge = ivBadge;
    this.ivSelectedFrame = ivSelectedFrame;
    this.llBackground = llBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCategoryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // flRoot is the root cast directly, with no id, so a root of the wrong type throws
      // ClassCastException before any child lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The search stops at the first missing view: if both ivSelectedFrame and tvTitle are
      // absent, id still holds ivSelectedFrame at the break, so only that name is reported.
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivSelectedFrame;
      ImageView ivSelectedFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFrame == null) {
        break missingId;
      }

      id = R.id.llBackground;
      // findChildViewById's result type is inferred from the assignment, so a view with this id
      // that is not a ConstraintLayout fails with ClassCastException instead of being reported as
      // missing.
      ConstraintLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderCategoryInfoBinding((FrameLayout) rootView, flRoot, ivBadge,
          ivSelectedFrame, llBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
