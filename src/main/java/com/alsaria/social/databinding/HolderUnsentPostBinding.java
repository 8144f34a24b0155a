/*
 * Binds the holder_unsent_post layout: two TextViews, tvCancelPublish and tvRepublish, under a
 * LinearLayout root that is also exposed as llNotificationInfoRoot. Views come either from
 * inflate, which builds the layout and calls bind, or from bind on a view inflated elsewhere. In
 * both cases bind requires both TextViews among the root's descendants and throws otherwise.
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

public final class HolderUnsentPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotificationInfoRoot;

  @NonNull
  public final TextView tvCancelPublish;

  @NonNull
  public final TextView tvRepublish;

  private HolderUnsentPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotificationInfoRoot, @NonNull TextView tvCancelPublish,
      @NonNull TextView tvRepublish) {
    this.rootView = rootView;
    this.llNotificationInfoRoot = llNotificationInfoRoot;
    this.tvCancelPublish = tvCancelPublish;
    this.tvRepublish = tvRepublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUnsentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUnsentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.holder_unsent_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUnsentPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // before any missing child can be reported.
      LinearLayout llNotificationInfoRoot = (LinearLayout) rootView;

      id = R.id.tvCancelPublish;
      TextView tvCancelPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPublish == null) {
        break missingId;
      }

      id = R.id.tvRepublish;
      TextView tvRepublish = ViewBindings.findChildViewById(rootView, id);
      if (tvRepublish == null) {
        break missingId;
      }

      return new HolderUnsentPostBinding((LinearLayout) rootView, llNotificationInfoRoot,
          tvCancelPublish, tvRepublish);
    }
    // id holds R.id.tvCancelPublish or R.id.tvRepublish, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
