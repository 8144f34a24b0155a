/*
 * Binds holder_post_image: a LinearLayout root with three ImageViews, ivDelete, ivImage and
 * ivPlayVideo. inflate builds the tree and delegates to bind, which looks the three up in that
 * order and throws naming the first one missing, so a returned binding holds all three.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderPostImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlayVideo;

  private HolderPostImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull ImageView ivPlayVideo) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivPlayVideo = ivPlayVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by addView below so that inflate
    // still returns the layout root.
    View root = inflater.inflate(R.layout.holder_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPostImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // For example, if ivImage is missing, ivDelete is found, id becomes R.id.ivImage, the break
      // fires, and the message names ivImage.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is some other ViewGroup or View.
      return new HolderPostImageBinding((LinearLayout) rootView, ivDelete, ivImage, ivPlayVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null view; they must catch the
    // exception or supply a matching layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
