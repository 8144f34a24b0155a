/*
 * Binds the holder_department layout, a FrameLayout root, to typed fields for the root, a
 * ConstraintLayout llBackground and a TextView tvTitle. inflate delegates to bind. bind checks
 * llBackground before tvTitle and throws NullPointerException naming the first one missing; the
 * root itself needs no check.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderDepartmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static HolderDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDepartmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderDepartmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ConstraintLayout llBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llBackground = llBackground;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HolderDepartmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root has no id check because findChildViewById searches only descendants. If the root
      // is not a FrameLayout, this cast throws ClassCastException before any lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.llBackground;
      ConstraintLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      // Reached only after llBackground was found; when both views are missing, the error names
      // llBackground.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderDepartmentBinding((FrameLayout) rootView, flRoot, llBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
