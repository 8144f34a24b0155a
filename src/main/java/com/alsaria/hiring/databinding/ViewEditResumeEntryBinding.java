/*
 * Binds view_edit_resume_entry, a LinearLayout root with two required ImageViews. inflate builds
 * the view tree and hands it to bind. bind resolves the two children in order and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.alsaria.hiring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEditResumeEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final ImageView ivResumeBadge;

  private ViewEditResumeEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResume,
      @NonNull ImageView ivResumeBadge) {
    this.rootView = rootView;
    this.ivResume = ivResume;
    this.ivResumeBadge = ivResumeBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditResumeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditResumeEntryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; when attachToParent is true
    // the root is added here, before the children are looked up.
    View root = inflater.inflate(R.layout.view_edit_resume_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditResumeEntryBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.ivResume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      // Reached only after ivResume was found; if both views are absent, the message names
      // ivResume, because the first failure breaks out.
      id = R.id.ivResumeBadge;
      ImageView ivResumeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeBadge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewEditResumeEntryBinding((LinearLayout) rootView, ivResume, ivResumeBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
