/*
 * Binds the unknown-notification layout, whose root LinearLayout is the only view it exposes. bind
 * performs no id lookups; it stores the root twice, as rootView and as llNotificationInfoRoot, so
 * both fields and getRoot refer to the same object.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obtefen.gale.R;

public final class HolderSocialUnknownNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotificationInfoRoot;

  private HolderSocialUnknownNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotificationInfoRoot) {
    this.rootView = rootView;
    this.llNotificationInfoRoot = llNotificationInfoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialUnknownNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSocialUnknownNotificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_social_unknown_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSocialUnknownNotificationBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, and casting null would succeed, so this
    // check makes a null root throw NullPointerException with the message rootView instead of
    // yielding a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    LinearLayout llNotificationInfoRoot = (LinearLayout) rootView;

    return new HolderSocialUnknownNotificationBinding((LinearLayout) rootView,
        llNotificationInfoRoot);
  }
}
