/*
 * Binds the activity_social_blocked_users layout: a LinearLayout root holding an ImageView, a
 * LinearLayout and a RecyclerView. inflate produces the view tree and hands it to bind, which
 * resolves all three children or throws, so a returned binding always has every field set.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySocialBlockedUsersBinding implements ViewBinding {
  /**
   * The same object that was inflated or passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvBlockedUsers;

  @NonNull
  public static ActivitySocialBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, attributes such as layout_width on the XML root have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_social_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivitySocialBlockedUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvBlockedUsers) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.rvBlockedUsers = rvBlockedUsers;
  }

  @NonNull
  public static ActivitySocialBlockedUsersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; a layout without llEmpty throws with that name, and
    // rvBlockedUsers is never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvBlockedUsers;
      RecyclerView rvBlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedUsers == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout.
      return new ActivitySocialBlockedUsersBinding((LinearLayout) rootView, ivBack, llEmpty,
          rvBlockedUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
