/*
 * Binds a layout whose root is a FrameLayout holding one required ImageView, ivPhoto. Both inflate
 * overloads end in bind. bind looks up ivPhoto under the root and either returns a binding that
 * holds the root and the image, or throws when the image is absent. The binding only keeps
 * references and adds no behaviour to the views.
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

public final class HolderMatchingUserDatingPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public static HolderMatchingUserDatingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMatchingUserDatingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does the attaching. A null parent with attachToParent true fails at parent.addView.
    View root = inflater.inflate(R.layout.holder_matching_user_dating_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderMatchingUserDatingPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static HolderMatchingUserDatingPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new HolderMatchingUserDatingPhotoBinding((FrameLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
