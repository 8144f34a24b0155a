/*
 * Exposes the dialog_save_draft layout's three LinearLayout children, llCancelDraft, llDeleteDraft
 * and llSaveDraft, as typed fields. Each inflate overload passes the tree to bind, which resolves
 * the children by id in that order. The binding is built only when all three are found. getRoot
 * returns the top LinearLayout.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class DialogSaveDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancelDraft;

  @NonNull
  public final LinearLayout llDeleteDraft;

  @NonNull
  public final LinearLayout llSaveDraft;

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a window or view and supplies its
    // layout params there.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result the layout root rather than parent, which bind relies
    // on. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogSaveDraftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancelDraft, @NonNull LinearLayout llDeleteDraft,
      @NonNull LinearLayout llSaveDraft) {
    this.rootView = rootView;
    this.llCancelDraft = llCancelDraft;
    this.llDeleteDraft = llDeleteDraft;
    this.llSaveDraft = llSaveDraft;
  }

  @NonNull
  public static DialogSaveDraftBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // If llCancelDraft resolves but llDeleteDraft does not, id stays R.id.llDeleteDraft,
    // llSaveDraft is never checked, and that one id is reported.
    missingId: {
      id = R.id.llCancelDraft;
      LinearLayout llCancelDraft = ViewBindings.findChildViewById(rootView, id);
      if (llCancelDraft == null) {
        break missingId;
      }

      id = R.id.llDeleteDraft;
      LinearLayout llDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteDraft == null) {
        break missingId;
      }

      id = R.id.llSaveDraft;
      LinearLayout llSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (llSaveDraft == null) {
        break missingId;
      }

      return new DialogSaveDraftBinding((LinearLayout) rootView, llCancelDraft, llDeleteDraft,
          llSaveDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
