/*
 * Binds the comment-order header layout to a holder exposing its LinearLayout root and two
 * required TextViews. Both inflate overloads delegate to bind, which looks for tvNewest and then
 * tvOldest. It throws a NullPointerException naming the first one missing, so a returned holder
 * has both views set.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderCommentOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvOldest;

  /**
   * Private, so bind is the only way to build one, and both TextViews have already passed their
   * null checks.
   */
  private HolderCommentOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewest, @NonNull TextView tvOldest) {
    this.rootView = rootView;
    this.tvNewest = tvNewest;
    this.tvOldest = tvOldest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommentOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommentOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_comment_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommentOrderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // If neither TextView exists, the break happens here with id holding tvNewest, so the
      // message names that view and tvOldest is never searched for.
      id = R.id.tvNewest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tvOldest;
      TextView tvOldest = ViewBindings.findChildViewById(rootView, id);
      if (tvOldest == null) {
        break missingId;
      }

      // Both fields are TextViews, so this argument order alone decides which view is treated as
      // newest and which as oldest; reversing it still compiles.
      return new HolderCommentOrderHeaderBinding((LinearLayout) rootView, tvNewest, tvOldest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
