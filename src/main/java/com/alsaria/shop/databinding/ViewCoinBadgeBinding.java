/*
 * Wraps the view_coin_badge layout, giving callers its CardView root and the tvCoin text view as
 * typed final fields. inflate builds the tree and hands it to bind, which finds tvCoin once and
 * throws a NullPointerException naming its id if it is absent.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ViewCoinBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCoin;

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static ViewCoinBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinBadgeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coin_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewCoinBadgeBinding(@NonNull CardView rootView, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
  }

  @NonNull
  public static ViewCoinBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // Assumes the layout root is a CardView; another root type throws ClassCastException here.
      return new ViewCoinBadgeBinding((CardView) rootView, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
