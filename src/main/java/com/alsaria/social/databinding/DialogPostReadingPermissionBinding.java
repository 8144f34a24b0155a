/*
 * Binds the dialog_post_reading_permission layout: a LinearLayout container plus complete and
 * reset TextViews. inflate builds the tree and delegates to bind, which resolves the three
 * children by id. The binding is constructed only when all three are present. getRoot returns the
 * outer LinearLayout for the caller to show.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class DialogPostReadingPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComposeView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public static DialogPostReadingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostReadingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. If parent is non-null
    // it only supplies layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_post_reading_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogPostReadingPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComposeView, @NonNull TextView tvComplete,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.llComposeView = llComposeView;
    this.tvComplete = tvComplete;
    this.tvReset = tvReset;
  }

  @NonNull
  public static DialogPostReadingPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // If llComposeView and tvComplete resolve but tvReset does not, id stays R.id.tvReset and the
    // thrown message names that view.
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

      // Casting rootView here means bind rejects, with ClassCastException, any root that is not a
      // LinearLayout.
      return new DialogPostReadingPermissionBinding((LinearLayout) rootView, llComposeView,
          tvComplete, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
