/*
 * Binds the activity_store layout to a holder exposing seven required children: an app bar, a
 * badge view, a fragment container, a back image and three text views. Both inflate overloads
 * funnel into bind, which resolves every child under the root before the private constructor
 * stores them. A constructed instance therefore never holds a null field, and instances come only
 * from bind because the constructor is private.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.alsaria.shop.mvvm.view.wallet.AwardOrCoinBadgeView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AwardOrCoinBadgeView awardOrCoinBadgeView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAwardStore;

  @NonNull
  public final TextView tvCoinStore;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. addView then attaches it only when asked, and before bind runs, so a lookup failure
    // still leaves the view attached to parent.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityStoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AwardOrCoinBadgeView awardOrCoinBadgeView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivBack,
      @NonNull TextView tvAwardStore, @NonNull TextView tvCoinStore, @NonNull TextView tvMyOrder) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.awardOrCoinBadgeView = awardOrCoinBadgeView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.tvAwardStore = tvAwardStore;
    this.tvCoinStore = tvCoinStore;
    this.tvMyOrder = tvMyOrder;
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that failed. The
    // order below decides which ID is reported when several are missing; for example, with both
    // tvCoinStore and tvMyOrder absent, the message names tvCoinStore.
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

      id = R.id.tvAwardStore;
      TextView tvAwardStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardStore == null) {
        break missingId;
      }

      id = R.id.tvCoinStore;
      TextView tvCoinStore = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinStore == null) {
        break missingId;
      }

      id = R.id.tvMyOrder;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      return new ActivityStoreBinding((LinearLayout) rootView, appBarLayout, awardOrCoinBadgeView,
          fragmentContainerView, ivBack, tvAwardStore, tvCoinStore, tvMyOrder);
    }
    // getResourceName returns the package-qualified name, so a missing tvCoinStore yields a
    // message ending in id/tvCoinStore. The label and this local share the name missingId, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
