/*
 * Binds a FrameLayout-rooted layout with two required ImageViews, ivPhoto and ivRemove. Either
 * inflate overload inflates the tree and passes it to bind. bind finds both children and builds
 * the binding, or throws a NullPointerException naming the first missing ID.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderMyDatingPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public static HolderMyDatingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyDatingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_my_dating_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three references are fixed here and never reassigned.
   */
  private HolderMyDatingPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivRemove = ivRemove;
  }

  @NonNull
  public static HolderMyDatingPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Checked only after ivPhoto is found. When both views are absent the message names ivPhoto,
      // since id still holds that ID at the break.
      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      return new HolderMyDatingPhotoBinding((FrameLayout) rootView, ivPhoto, ivRemove);
    }
    // The message carries the resource name in package:id/entry form rather than the raw int, so a
    // missing ivRemove reads as :id/ivRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
