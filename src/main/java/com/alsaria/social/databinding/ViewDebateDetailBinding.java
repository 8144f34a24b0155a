/*
 * Binds the view_debate_detail layout to two ImageViews and two TextViews under a LinearLayout
 * root that is also exposed as llPostInfo. inflate builds the tree and passes the root to bind.
 * bind resolves the four children by id in order and creates the instance only when all are
 * present. The first missing child ends the lookups, and its resource name goes into a
 * NullPointerException.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDebateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDebateArguments;

  @NonNull
  public final ImageView ivDebateCover;

  /**
   * This is the same object that getRoot returns; bind takes it from the root and never looks it
   * up by id.
   */
  @NonNull
  public final LinearLayout llPostInfo;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPostTitle;

  private ViewDebateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDebateArguments, @NonNull ImageView ivDebateCover,
      @NonNull LinearLayout llPostInfo, @NonNull TextView tvPostContent,
      @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.ivDebateArguments = ivDebateArguments;
    this.ivDebateCover = ivDebateCover;
    this.llPostInfo = llPostInfo;
    this.tvPostContent = tvPostContent;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDebateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDebateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the addView below attaches the
    // root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_debate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDebateDetailBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the exception after the block names the exact view
    // that was missing.
    int id;
    missingId: {
      id = R.id.ivDebateArguments;
      ImageView ivDebateArguments = ViewBindings.findChildViewById(rootView, id);
      if (ivDebateArguments == null) {
        break missingId;
      }

      id = R.id.ivDebateCover;
      ImageView ivDebateCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDebateCover == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup, placed between the image and text
      // lookups. A non-LinearLayout root throws ClassCastException here, even if the text views
      // would also be missing.
      LinearLayout llPostInfo = (LinearLayout) rootView;

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      return new ViewDebateDetailBinding((LinearLayout) rootView, ivDebateArguments, ivDebateCover,
          llPostInfo, tvPostContent, tvPostTitle);
    }
    // For example, if both images are found but tvPostContent is not, id is R.id.tvPostContent and
    // tvPostTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
