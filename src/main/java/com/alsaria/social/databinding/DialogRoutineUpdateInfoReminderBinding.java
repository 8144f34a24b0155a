/*
 * Maps the dialog_routine_update_info_reminder layout to typed fields: content and
 * last-updated-time TextViews plus an OK TextView. Both inflate overloads finish in bind, which
 * resolves the three children by id. The binding is constructed only when every one of them is
 * present. getRoot returns the outer LinearLayout that the caller displays.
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

public final class DialogRoutineUpdateInfoReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLastUpdatedTime;

  @NonNull
  public static DialogRoutineUpdateInfoReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the returned root has no container layout params and
    // is placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoutineUpdateInfoReminderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so inflate returns the layout root. When attachToParent is true the
    // root is added to parent below, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_routine_update_info_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogRoutineUpdateInfoReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnOk, @NonNull TextView tvContent,
      @NonNull TextView tvLastUpdatedTime) {
    this.rootView = rootView;
    this.tvBtnOk = tvBtnOk;
    this.tvContent = tvContent;
    this.tvLastUpdatedTime = tvLastUpdatedTime;
  }

  @NonNull
  public static DialogRoutineUpdateInfoReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // If tvBtnOk resolves and tvContent fails, id is left at R.id.tvContent and tvLastUpdatedTime
    // is never looked up, so exactly one missing view is reported.
    missingId: {
      id = R.id.tvBtnOk;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLastUpdatedTime;
      TextView tvLastUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedTime == null) {
        break missingId;
      }

      return new DialogRoutineUpdateInfoReminderBinding((LinearLayout) rootView, tvBtnOk,
          tvContent, tvLastUpdatedTime);
    }
    // getResourceName renders the failing id as a resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
