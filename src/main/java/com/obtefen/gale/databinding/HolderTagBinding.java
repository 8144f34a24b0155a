/*
 * Holds the thumbnail image and tag name text of the holder_tag layout, plus llRoot, which is the
 * LinearLayout root itself. bind looks up ivThumbnail and tvTagName below the root and reuses the
 * root for llRoot. It calls the private constructor only when both lookups succeed, and both
 * inflate overloads lead to bind.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Same object as getRoot(), never looked up by ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTagName;

  private HolderTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.llRoot = llRoot;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTagBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this row; addView then runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    // llRoot is the root view itself.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // This cast runs before tvTagName is searched. A non-LinearLayout root therefore throws
      // ClassCastException even when tvTagName is missing, while a missing ivThumbnail is still
      // reported first.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvTagName;
      TextView tvTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new HolderTagBinding((LinearLayout) rootView, ivThumbnail, llRoot, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
