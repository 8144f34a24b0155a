/*
 * Binds dialog_choose_post_tags, giving typed fields for an llComposeView container, a title and
 * two text actions, tvComplete and tvReset. inflate builds the view tree and hands it to bind.
 * bind checks the four ids in order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first absent id.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChoosePostTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComposeView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  private DialogChoosePostTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComposeView, @NonNull TextView tvComplete, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llComposeView = llComposeView;
    this.tvComplete = tvComplete;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePostTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to build parameters against
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePostTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_post_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePostTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id is assigned before its search, so a break leaves id naming the failed view. With
    // tvReset and tvTitle both absent, tvReset is reported.
    missingId: {
      id = R.id.llComposeView;
      LinearLayout llComposeView = ViewBindings.findChildViewById(rootView, id);
      if (llComposeView == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires the layout root to be
      // a LinearLayout.
      return new DialogChoosePostTagsBinding((LinearLayout) rootView, llComposeView, tvComplete,
          tvReset, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
