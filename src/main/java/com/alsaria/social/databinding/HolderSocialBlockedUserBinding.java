package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import e6.a_2;
import e6.b_2;

/**
 * Binding for a blocked-user row. Every field except rootView is looked up as a child, including
 * llUnblockUser, so the root has no second name here.
 */
public final class HolderSocialBlockedUserBinding implements a_2 {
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
    // parent only supplies layout params; it must not be null when attachToParent is true.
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
      // id tracks the current lookup, so the exception below names the first view that came back
      // null.
      id = R.ViewId.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) b_2.a(rootView, R.ViewId.ivUserAvatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.ViewId.llUnblockUser;
      LinearLayout llUnblockUser = (LinearLayout) b_2.a(rootView, R.ViewId.llUnblockUser);
      if (llUnblockUser == null) {
        break missingId;
      }

      id = R.ViewId.tvUserDepartment;
      TextView tvUserDepartment = (TextView) b_2.a(rootView, R.ViewId.tvUserDepartment);
      if (tvUserDepartment == null) {
        break missingId;
      }

      id = R.ViewId.tvUserName;
      TextView tvUserName = (TextView) b_2.a(rootView, R.ViewId.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new HolderSocialBlockedUserBinding((LinearLayout) rootView, ivUserAvatar, llUnblockUser,
          tvUserDepartment, tvUserName);
    }
    // The resource name of id goes into the message, so the failure names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
