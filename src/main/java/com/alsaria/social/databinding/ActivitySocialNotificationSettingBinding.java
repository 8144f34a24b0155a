/*
 * Binds the notification setting screen's layout, a root LinearLayout plus eight required
 * descendant views, exposing each as a public final field. inflate inflates the layout unattached,
 * optionally adds the root to a parent, then calls bind. bind looks up the eight ids in a fixed
 * order and throws a NullPointerException naming the first one absent. Only a complete set of
 * views reaches the private constructor, so no field of a returned instance is null.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySocialNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivCheckPart;

  @NonNull
  public final LinearLayout llAllNotifications;

  @NonNull
  public final LinearLayout llPartNotifications;

  @NonNull
  public final TextView tvAllNotifications;

  @NonNull
  public final TextView tvPartNotifications;

  /**
   * Private, so bind is the only source of instances and the only place the non-null guarantee is
   * checked.
   */
  private ActivitySocialNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckAll, @NonNull ImageView ivCheckPart,
      @NonNull LinearLayout llAllNotifications, @NonNull LinearLayout llPartNotifications,
      @NonNull TextView tvAllNotifications, @NonNull TextView tvPartNotifications) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivCheckAll = ivCheckAll;
    this.ivCheckPart = ivCheckPart;
    this.llAllNotifications = llAllNotifications;
    this.llPartNotifications = llPartNotifications;
    this.tvAllNotifications = tvAllNotifications;
    this.tvPartNotifications = tvPartNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_social_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws even though the root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySocialNotificationSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and carries the failing lookup's id in id to
    // the error code after it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheckAll;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      // Example: if ivCheckPart is absent, three lookups succeed, id holds R.id.ivCheckPart at the
      // break, the last four lookups are skipped, and the message names that id.
      id = R.id.ivCheckPart;
      ImageView ivCheckPart = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPart == null) {
        break missingId;
      }

      id = R.id.llAllNotifications;
      LinearLayout llAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llAllNotifications == null) {
        break missingId;
      }

      id = R.id.llPartNotifications;
      LinearLayout llPartNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llPartNotifications == null) {
        break missingId;
      }

      id = R.id.tvAllNotifications;
      TextView tvAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotifications == null) {
        break missingId;
      }

      id = R.id.tvPartNotifications;
      TextView tvPartNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvPartNotifications == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySocialNotificationSettingBinding((LinearLayout) rootView, appBarLayout,
          ivBack, ivCheckAll, ivCheckPart, llAllNotifications, llPartNotifications,
          tvAllNotifications, tvPartNotifications);
    }
    // id is read here only after a break, so it names the first missing view; getResourceName
    // gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
