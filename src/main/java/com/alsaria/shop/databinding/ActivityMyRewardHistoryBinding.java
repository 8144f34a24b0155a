/*
 * Binds the activity_my_reward_history layout: a LinearLayout root with an AppBarLayout, an
 * AwardOrCoinBadgeView, a ComposeView and a back ImageView, kept in final fields. The inflate
 * overloads create the view detached, add it to parent only on request, and delegate to bind. bind
 * finds the four children in order and throws NullPointerException naming the first one missing,
 * so a returned instance has all four set.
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
import com.alsaria.shop.mvvm.view.wallet.AwardOrCoinBadgeView;
import com.obtefen.gale.R;

public final class ActivityMyRewardHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AwardOrCoinBadgeView awardOrCoinBadgeView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivBack;

  private ActivityMyRewardHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AwardOrCoinBadgeView awardOrCoinBadgeView,
      @NonNull ComposeView composeView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.awardOrCoinBadgeView = awardOrCoinBadgeView;
    this.composeView = composeView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's parent-dependent layout attributes are not applied, and the
    // caller must add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout's root instead of parent;
    // the attach step is done separately below.
    View root = inflater.inflate(R.layout.activity_my_reward_history, parent, false);
    // Needs a non-null parent; a null parent with attachToParent true throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRewardHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor call. Example: if appBarLayout resolves but
    // awardOrCoinBadgeView does not, id is R.id.awardOrCoinBadgeView, and composeView and ivBack
    // are not checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.awardOrCoinBadgeView;
      AwardOrCoinBadgeView awardOrCoinBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (awardOrCoinBadgeView == null) {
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

      // Runs only when all four lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new ActivityMyRewardHistoryBinding((LinearLayout) rootView, appBarLayout,
          awardOrCoinBadgeView, composeView, ivBack);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
