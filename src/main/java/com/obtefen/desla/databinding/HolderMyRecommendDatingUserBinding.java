/*
 * Binds a layout whose FrameLayout root contains an ImageView, ivPhoto, and a TextView, tvUserTag.
 * Both inflate forms finish in bind, so a view tree built elsewhere can be bound by calling bind
 * directly, as long as it has these IDs. A missing child ends in a NullPointerException carrying
 * its resource name, never in a binding with a null field.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderMyRecommendDatingUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public static HolderMyRecommendDatingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root's XML layout_* values are dropped and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyRecommendDatingUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_my_recommend_dating_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderMyRecommendDatingUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvUserTag = tvUserTag;
  }

  @NonNull
  public static HolderMyRecommendDatingUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Reached only if ivPhoto was found. id is reassigned first, so a miss here reports
      // tvUserTag.
      id = R.id.tvUserTag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      return new HolderMyRecommendDatingUserBinding((FrameLayout) rootView, ivPhoto, tvUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
