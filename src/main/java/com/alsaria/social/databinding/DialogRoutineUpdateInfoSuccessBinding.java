/*
 * Binds the dialog_routine_update_info_success layout and its single OK TextView. inflate builds
 * the tree and calls bind, which finds tvBtnOk by id and constructs the binding only if it exists.
 * getRoot returns the outer LinearLayout.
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

public final class DialogRoutineUpdateInfoSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public static DialogRoutineUpdateInfoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoutineUpdateInfoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_routine_update_info_success, parent, false);
    // Needs a non-null parent when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogRoutineUpdateInfoSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnOk) {
    this.rootView = rootView;
    this.tvBtnOk = tvBtnOk;
  }

  @NonNull
  public static DialogRoutineUpdateInfoSuccessBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvBtnOk;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogRoutineUpdateInfoSuccessBinding((LinearLayout) rootView, tvBtnOk);
    }
    // Reached only when tvBtnOk is missing, so id is always R.id.tvBtnOk here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
