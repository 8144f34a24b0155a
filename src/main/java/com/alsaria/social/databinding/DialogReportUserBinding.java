/*
 * Provides typed access to the dialog_report_user layout: three LinearLayout children,
 * llBlockUser, llCancel and llReportUser. Inflation hands the tree to bind, which looks up each
 * child by id. It builds the binding only when all three exist, and otherwise throws with the
 * missing id's name. getRoot returns the top LinearLayout.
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

public final class DialogReportUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlockUser;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llReportUser;

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root that bind expects, while a
    // non-null parent still contributes layout params.
    View root = inflater.inflate(R.layout.dialog_report_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogReportUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlockUser, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llReportUser) {
    this.rootView = rootView;
    this.llBlockUser = llBlockUser;
    this.llCancel = llCancel;
    this.llReportUser = llReportUser;
  }

  @NonNull
  public static DialogReportUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // For example, if llBlockUser is found but llCancel is not, id stays R.id.llCancel,
    // llReportUser is skipped, and the error below names llCancel.
    missingId: {
      id = R.id.llBlockUser;
      LinearLayout llBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (llBlockUser == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llReportUser;
      LinearLayout llReportUser = ViewBindings.findChildViewById(rootView, id);
      if (llReportUser == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new DialogReportUserBinding((LinearLayout) rootView, llBlockUser, llCancel,
          llReportUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
