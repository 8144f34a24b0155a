/*
 * Binds the holder_dating_card_frame layout, a LinearLayout root with four ImageViews for a card
 * frame, a check, an active check and a lock. inflate builds the tree and calls bind, which
 * resolves the four images by ID. bind throws a NullPointerException naming the first missing one,
 * and otherwise hands them with the root to the private constructor.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderDatingCardFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardFrame;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckActive;

  @NonNull
  public final ImageView ivLock;

  /**
   * This is the same LinearLayout as rootView: the root carries this ID, so bind passes the cast
   * root for both instead of looking it up.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public static HolderDatingCardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach false returns the layout root itself, which bind needs. A true
   * attachToParent then adds it to the parent, which must be non-null.
   */
  @NonNull
  public static HolderDatingCardFrameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_dating_card_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderDatingCardFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardFrame, @NonNull ImageView ivCheck, @NonNull ImageView ivCheckActive, @NonNull ImageView ivLock, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivCardFrame = ivCardFrame;
    this.ivCheck = ivCheck;
    this.ivCheckActive = ivCheckActive;
    this.ivLock = ivLock;
    this.llRoot = llRoot;
  }

  /**
   * Only four lookups run, because findChildViewById looks only at descendants and the root needs
   * none. If ivCheckActive is missing, ivCardFrame and ivCheck resolve, id holds ivCheckActive's
   * ID for the message, and ivLock is never searched.
   */
  @NonNull
  public static HolderDatingCardFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCardFrame;
      ImageView ivCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFrame == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCheckActive;
      ImageView ivCheckActive = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckActive == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for llRoot. A non-LinearLayout root
      // throws ClassCastException.
      return new HolderDatingCardFrameBinding((LinearLayout) rootView, ivCardFrame, ivCheck, ivCheckActive, ivLock, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
