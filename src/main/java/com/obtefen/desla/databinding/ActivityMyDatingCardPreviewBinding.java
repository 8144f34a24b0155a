/*
 * Wraps the activity_my_dating_card_preview layout in a holder exposing its app bar, card stack
 * and back button as final fields. Both inflate methods funnel into bind, which looks the three
 * views up in a fixed order. bind builds the holder only when every one is found, and otherwise
 * throws naming the first absent id.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtefen.gale.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyDatingCardPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public static ActivityMyDatingCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDatingCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_dating_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityMyDatingCardPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardStackView cardStackView,
      @NonNull FloatingActionButton ivBack) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardStackView = cardStackView;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityMyDatingCardPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed,
    // which the code after the block turns into the message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FloatingActionButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityMyDatingCardPreviewBinding((LinearLayout) rootView, appBarLayout,
          cardStackView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
