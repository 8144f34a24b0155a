/*
 * Wraps the view_award_or_coin_badge layout, a LinearLayout holding one AwardBadgeView and one
 * CoinBadgeView, and exposes both as typed final fields. inflate builds the tree and passes it to
 * bind, which finds the award view first and the coin view second. The first one absent ends
 * binding with a NullPointerException naming its id.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.shop.mvvm.view.wallet.AwardBadgeView;
import com.alsaria.shop.mvvm.view.wallet.CoinBadgeView;
import com.obtefen.gale.R;

public final class ViewAwardOrCoinBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AwardBadgeView awardBadgeView;

  @NonNull
  public final CoinBadgeView coinBadgeView;

  @NonNull
  public static ViewAwardOrCoinBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAwardOrCoinBadgeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then attached by addView only on request, so the binding always wraps
    // the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_award_or_coin_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewAwardOrCoinBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull AwardBadgeView awardBadgeView, @NonNull CoinBadgeView coinBadgeView) {
    this.rootView = rootView;
    this.awardBadgeView = awardBadgeView;
    this.coinBadgeView = coinBadgeView;
  }

  @NonNull
  public static ViewAwardOrCoinBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awardBadgeView;
      AwardBadgeView awardBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (awardBadgeView == null) {
        break missingId;
      }

      // Reached only when the award view was found. If the coin view is missing, id now holds
      // R.id.coinBadgeView, so the message names the coin view, not the award view.
      id = R.id.coinBadgeView;
      CoinBadgeView coinBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (coinBadgeView == null) {
        break missingId;
      }

      return new ViewAwardOrCoinBadgeBinding((LinearLayout) rootView, awardBadgeView, coinBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
