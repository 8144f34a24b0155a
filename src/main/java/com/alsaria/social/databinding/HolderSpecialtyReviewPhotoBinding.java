/*
 * Binds the specialty-review photo layout: a LinearLayout root holding a TextView, an ImageView
 * and a LinearLayout found by id. inflate builds R.layout.holder_specialty_review_photo and
 * forwards the root to bind. bind checks the three ids in order, stops at the first missing one
 * and throws a NullPointerException naming it. llRoot is not looked up; it is the root itself, so
 * llRoot and getRoot return the same object.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderSpecialtyReviewPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not ImageView, so the view with this id must be a TextView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivChangePhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llRoot;

  private HolderSpecialtyReviewPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivChangePhoto, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivChangePhoto = ivChangePhoto;
    this.ivPhoto = ivPhoto;
    this.llBackground = llBackground;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSpecialtyReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSpecialtyReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_specialty_review_photo, parent, false);
    // Attachment is done here rather than by the inflater, so a true attachToParent requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSpecialtyReviewPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookup order is ivChangePhoto, ivPhoto, llBackground; for example, if ivPhoto is absent, id
    // stays R.id.ivPhoto and llBackground is never searched.
    missingId: {
      id = R.id.ivChangePhoto;
      TextView ivChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      // No lookup is needed for llRoot because it is the root view reused, and the cast throws
      // ClassCastException if that root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new HolderSpecialtyReviewPhotoBinding((LinearLayout) rootView, ivChangePhoto, ivPhoto,
          llBackground, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
