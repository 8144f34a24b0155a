/*
 * Binds a user card layout: a FrameLayout root holding two ImageViews, one LinearLayout and four
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the seven children in order and builds the instance through the private constructor, or throws
 * on the first one it cannot find. The public final fields then give direct, non-null access to
 * each view for as long as the binding is kept.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderDatingUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivUserStatus;

  @NonNull
  public final LinearLayout llUserStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public static HolderDatingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full inflate with no parent and no attaching, so the root is returned detached and
    // without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is done by the next
    // step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_dating_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderDatingUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto, @NonNull ImageView ivUserStatus, @NonNull LinearLayout llUserStatus, @NonNull TextView tvType, @NonNull TextView tvUserAge, @NonNull TextView tvUserName, @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivUserStatus = ivUserStatus;
    this.llUserStatus = llUserStatus;
    this.tvType = tvType;
    this.tvUserAge = tvUserAge;
    this.tvUserName = tvUserName;
    this.tvUserStatus = tvUserStatus;
  }

  @NonNull
  public static HolderDatingUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivPhoto to tvUserStatus. For example, with both tvType and tvUserName
    // missing, the break happens at tvType and the message names that view alone.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivUserStatus;
      ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      // Assigned to LinearLayout, so a view of another class under this id throws
      // ClassCastException here.
      id = R.id.llUserStatus;
      LinearLayout llUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (llUserStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Four arguments are TextViews, so their order must
      // match the constructor exactly, or fields would point at the wrong views without any
      // compile error.
      return new HolderDatingUserBinding((FrameLayout) rootView, ivPhoto, ivUserStatus, llUserStatus, tvType, tvUserAge, tvUserName, tvUserStatus);
    }
    // Reached only after a miss. id still holds the failing lookup's id, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
