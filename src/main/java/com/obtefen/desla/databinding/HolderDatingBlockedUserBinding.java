/*
 * Binds a blocked-user row whose root is a LinearLayout holding an avatar image, an unblock
 * container and a name label. inflate creates the tree and passes it to bind, which looks up the
 * three children in order and builds the instance only if all exist, otherwise throwing with the
 * first missing id.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderDatingBlockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llUnblockUser;

  @NonNull
  public final TextView tvUserName;

  private HolderDatingBlockedUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llUnblockUser,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llUnblockUser = llUnblockUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDatingBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params;
    // a true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.holder_dating_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDatingBlockedUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, if llUnblockUser is absent, ivUserAvatar is
    // found, id becomes R.id.llUnblockUser, the check breaks, and tvUserName is never looked up.
    missingId: {
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llUnblockUser;
      LinearLayout llUnblockUser = ViewBindings.findChildViewById(rootView, id);
      if (llUnblockUser == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayout, even after
      // all three children were found.
      return new HolderDatingBlockedUserBinding((LinearLayout) rootView, ivUserAvatar,
          llUnblockUser, tvUserName);
    }
    // id still holds the id of the lookup that failed, so the message names exactly the view bind
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
