/*
 * Wraps the view_buy_points_and_coins layout, exposing its LinearLayout root, an ImageView and a
 * TextView as typed final fields. inflate builds the tree and passes it to bind, which looks up
 * the image and then the text. bind throws a NullPointerException naming the first absent id, and
 * no other state is held.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ViewBuyPointsAndCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public static ViewBuyPointsAndCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyPointsAndCoinsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the returned binding wraps the inflated root
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_buy_points_and_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewBuyPointsAndCoinsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReward,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvReward = tvReward;
  }

  @NonNull
  public static ViewBuyPointsAndCoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ViewBuyPointsAndCoinsBinding((LinearLayout) rootView, ivReward, tvReward);
    }
    // Reached only by a break, with id holding whichever lookup returned null. If both views are
    // absent, only ivReward is reported, since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
