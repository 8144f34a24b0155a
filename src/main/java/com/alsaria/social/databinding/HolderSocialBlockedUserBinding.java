/*
 * Binds a blocked-user row: an avatar image, name and department texts, and an llUnblockUser
 * LinearLayout under a root LinearLayout. bind checks the four children in declaration order and
 * reports the first missing one through a NullPointerException. Both inflate overloads end in
 * bind.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderSocialBlockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llUnblockUser;

  @NonNull
  public final TextView tvUserDepartment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public static HolderSocialBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation. The view is attached
    // separately, and only when attachToParent is true, which then requires a non-null parent.
    View view = inflater.inflate(R.layout.holder_social_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private HolderSocialBlockedUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llUnblockUser,
      @NonNull TextView tvUserDepartment, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llUnblockUser = llUnblockUser;
    this.tvUserDepartment = tvUserDepartment;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static HolderSocialBlockedUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserAvatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Whatever view carries this id is cast to LinearLayout. A different widget type with the
      // same id throws ClassCastException instead of the missing-view error.
      id = R.id.llUnblockUser;
      LinearLayout llUnblockUser = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llUnblockUser);
      if (llUnblockUser == null) {
        break missingId;
      }

      id = R.id.tvUserDepartment;
      TextView tvUserDepartment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserDepartment);
      if (tvUserDepartment == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      return new HolderSocialBlockedUserBinding((LinearLayout) rootView, ivUserAvatar, llUnblockUser,
          tvUserDepartment, tvUserName);
    }
    // getResourceName turns the int left by the last attempted lookup into a readable name. For
    // example, the name ends in id/tvUserDepartment when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
