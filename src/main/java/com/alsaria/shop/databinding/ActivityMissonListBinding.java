/*
 * Binds the activity_misson_list layout: a LinearLayout root with an AppBarLayout, an
 * AwardAndCoinBadgeView, a ComposeView and two ImageViews, held as final fields. Inflating always
 * creates the view without attaching and adds it to the parent only when asked. bind then looks up
 * the five children in order and either builds the object or throws NullPointerException naming
 * the first missing id.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alsaria.shop.mvvm.view.wallet.AwardAndCoinBadgeView;
import com.obtefen.gale.R;

public final class ActivityMissonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This layout uses AwardAndCoinBadgeView, a different type from the AwardOrCoinBadgeView in the
   * gift detail and reward history bindings; bind's lookup assigns to this exact type.
   */
  @NonNull
  public final AwardAndCoinBadgeView awardAndCoinBadgeView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  private ActivityMissonListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AwardAndCoinBadgeView awardAndCoinBadgeView,
      @NonNull ComposeView composeView, @NonNull ImageView ivBack, @NonNull ImageView ivHelp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.awardAndCoinBadgeView = awardAndCoinBadgeView;
    this.composeView = composeView;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissonListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so root is the layout's own root and not parent; parent still
    // shapes layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_misson_list, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissonListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup. For example, a missing composeView leaves id as
    // R.id.composeView, and ivBack and ivHelp are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.awardAndCoinBadgeView;
      AwardAndCoinBadgeView awardAndCoinBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (awardAndCoinBadgeView == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException if it
      // is not.
      return new ActivityMissonListBinding((LinearLayout) rootView, appBarLayout,
          awardAndCoinBadgeView, composeView, ivBack, ivHelp);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
