/*
 * Holds typed references into the activity_share_image_preview layout, whose root is a FrameLayout
 * containing a ConstraintLayout and four ImageViews. Callers inflate through either overload or
 * bind an existing view. bind checks each required id in turn and either throws naming the first
 * missing one or builds the binding, after which the fields never change.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShareImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImagePreview;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareLine;

  @NonNull
  public static ActivityShareImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens afterwards, and
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_share_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four parameters share the ImageView type, so the argument order in bind must match this list;
   * swapping two would still compile yet wire the wrong view to a field.
   */
  private ActivityShareImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDownload,
      @NonNull ImageView ivImagePreview, @NonNull ImageView ivShare,
      @NonNull ImageView ivShareLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDownload = ivDownload;
    this.ivImagePreview = ivImagePreview;
    this.ivShare = ivShare;
    this.ivShareLine = ivShareLine;
  }

  @NonNull
  public static ActivityShareImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to that view's id; the ImageView lookups run in
    // declaration order, so ivDownload is reported before ivShare when both are absent.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivImagePreview;
      ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareLine;
      ImageView ivShareLine = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLine == null) {
        break missingId;
      }

      return new ActivityShareImagePreviewBinding((FrameLayout) rootView, clRoot, ivDownload,
          ivImagePreview, ivShare, ivShareLine);
    }
    // Resolves the stored int id to its resource name, so the exception message shows which layout
    // entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
