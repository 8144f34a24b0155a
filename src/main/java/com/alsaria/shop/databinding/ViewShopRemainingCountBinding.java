/*
 * Wraps the shop remaining-count layout, a LinearLayout root holding one TextView tag, in typed
 * final fields. The constructor is private, so the two inflate overloads and bind are the only
 * ways to get an instance.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewShopRemainingCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public static ViewShopRemainingCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopRemainingCountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only to resolve layout parameters. Attaching is done
    // separately, so that bind always receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.view_shop_remaining_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewShopRemainingCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ViewShopRemainingCountBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      // Setting id before the lookup lets the code after the labeled block name the view that was
      // missing.
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ViewShopRemainingCountBinding((LinearLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
