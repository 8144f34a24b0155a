/*
 * Gives typed access to the six child views of the dialog_dating_settings layout: five
 * LinearLayout rows and one TextView. Callers obtain an instance from an inflate overload, which
 * inflates the layout and delegates to bind, or from bind on an already inflated root. bind
 * searches the ids in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it; otherwise it constructs the binding with all six views, so no
 * public field is ever null.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlackList;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llShareTheApp;

  @NonNull
  public final LinearLayout llTermsOfUse;

  /**
   * The only non-row view here; it is looked up as a TextView, so a different view class under
   * this id fails at the assignment in bind.
   */
  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Without a parent the returned root is detached, so showing it requires adding getRoot() to a
   * container or dialog by the caller.
   */
  @NonNull
  public static DialogDatingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent adds the root afterwards, before bind
    // runs, and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_dating_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogDatingSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlackList, @NonNull LinearLayout llContactUs, @NonNull LinearLayout llLogout, @NonNull LinearLayout llShareTheApp, @NonNull LinearLayout llTermsOfUse, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.llBlackList = llBlackList;
    this.llContactUs = llContactUs;
    this.llLogout = llLogout;
    this.llShareTheApp = llShareTheApp;
    this.llTermsOfUse = llTermsOfUse;
    this.tvVersionInfo = tvVersionInfo;
  }

  @NonNull
  public static DialogDatingSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from llBlackList through tvVersionInfo; the first null leaves this block with id
    // still naming that view, skipping every later lookup.
    missingId: {
      id = R.id.llBlackList;
      LinearLayout llBlackList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llShareTheApp;
      LinearLayout llShareTheApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareTheApp == null) {
        break missingId;
      }

      id = R.id.llTermsOfUse;
      LinearLayout llTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (llTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root view to be a
      // LinearLayout.
      return new DialogDatingSettingsBinding((LinearLayout) rootView, llBlackList, llContactUs, llLogout, llShareTheApp, llTermsOfUse, tvVersionInfo);
    }
    // getResourceName gives the readable package:type/entry name of the failed id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
