/*
 * Binds the dialog_fullscreen_promotion layout, whose root must be a FrameLayout, to three typed
 * child views. inflate creates the view tree and hands its root to bind. bind finds the three
 * children by ID and either returns a binding with all of them set or throws naming the first one
 * missing.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFullscreenPromotionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPromotionImage;

  @NonNull
  public final TextView tvRemainingTime;

  private DialogFullscreenPromotionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPromotionImage, @NonNull TextView tvRemainingTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPromotionImage = ivPromotionImage;
    this.tvRemainingTime = tvRemainingTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind gets the new root rather than
    // the parent; the parent, if any, only supplies layout params before the manual add below.
    View root = inflater.inflate(R.layout.dialog_fullscreen_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivClose, ivPromotionImage, tvRemainingTime; if both image views are missing, the
    // message names only ivClose, since the first failed check leaves the block.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPromotionImage;
      ImageView ivPromotionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionImage == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, and only after all
      // three lookups have passed.
      return new DialogFullscreenPromotionBinding((FrameLayout) rootView, ivClose, ivPromotionImage,
          tvRemainingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
