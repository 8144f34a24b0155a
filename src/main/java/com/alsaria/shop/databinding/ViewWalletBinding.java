/*
 * Wraps the wallet layout, a LinearLayout root holding an AwardBadgeView and a CoinBadgeView, in
 * typed final fields. Inflating builds the view hierarchy, and bind then resolves both badges in a
 * fixed order with the award badge first. A layout missing both badges therefore reports the award
 * badge.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alsaria.shop.mvvm.view.wallet.AwardBadgeView;
import com.alsaria.shop.mvvm.view.wallet.CoinBadgeView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AwardBadgeView awardBadgeView;

  @NonNull
  public final CoinBadgeView coinBadgeView;

  @NonNull
  public static ViewWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, with no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewWalletBinding(@NonNull LinearLayout rootView, @NonNull AwardBadgeView awardBadgeView,
      @NonNull CoinBadgeView coinBadgeView) {
    this.rootView = rootView;
    this.awardBadgeView = awardBadgeView;
    this.coinBadgeView = coinBadgeView;
  }

  @NonNull
  public static ViewWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The award badge is checked before the coin badge; whichever lookup first comes back null
      // decides the id in the error message.
      id = R.id.awardBadgeView;
      AwardBadgeView awardBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (awardBadgeView == null) {
        break missingId;
      }

      id = R.id.coinBadgeView;
      CoinBadgeView coinBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (coinBadgeView == null) {
        break missingId;
      }

      // Only reached when both lookups succeed, so the constructor never receives a null child;
      // the root cast requires a LinearLayout.
      return new ViewWalletBinding((LinearLayout) rootView, awardBadgeView, coinBadgeView);
    }
    // getResourceName converts the id recorded at the failing step into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
