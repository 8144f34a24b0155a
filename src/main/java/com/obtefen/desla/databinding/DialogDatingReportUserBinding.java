/*
 * Binds the three LinearLayout rows of the dialog_dating_report_user layout to public final
 * fields. The inflate overloads inflate the layout and pass its root to bind; bind finds
 * llBlockUser, llCancel and llReportUser in that order and throws a NullPointerException naming
 * the first absent one, so an instance exists only when all three were found.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatingReportUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlockUser;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llReportUser;

  @NonNull
  public static DialogDatingReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingReportUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attachment is left to attachToParent, which
    // requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.dialog_dating_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogDatingReportUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlockUser, @NonNull LinearLayout llCancel, @NonNull LinearLayout llReportUser) {
    this.rootView = rootView;
    this.llBlockUser = llBlockUser;
    this.llCancel = llCancel;
    this.llReportUser = llReportUser;
  }

  @NonNull
  public static DialogDatingReportUserBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged; if llCancel is missing, llReportUser is not
    // searched and the message names llCancel.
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

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new DialogDatingReportUserBinding((LinearLayout) rootView, llBlockUser, llCancel, llReportUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
