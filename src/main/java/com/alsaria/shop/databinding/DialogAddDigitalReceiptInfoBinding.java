/*
 * Binds the dialog_add_digital_receipt_info layout to a holder with six required children: an app
 * bar, an EditText, three text views and a plain View. inflate either builds the view tree and
 * optionally attaches it, or a caller hands an existing tree straight to bind. In both cases bind
 * resolves all six children beneath the root and fails before construction if any is absent.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddDigitalReceiptInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View vIndicator;

  @NonNull
  public static DialogAddDigitalReceiptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDigitalReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // null.
    View root = inflater.inflate(R.layout.dialog_add_digital_receipt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogAddDigitalReceiptInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText etEmail, @NonNull TextView tvAdd,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etEmail = etEmail;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vIndicator = vIndicator;
  }

  @NonNull
  public static DialogAddDigitalReceiptInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The lookups run in declaration order, and the first absent child stops the rest. With
    // etEmail and tvAdd both missing, only etEmail is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all children are found. A root of another
      // type passes every lookup and then throws ClassCastException.
      return new DialogAddDigitalReceiptInfoBinding((LinearLayout) rootView, appBarLayout, etEmail,
          tvAdd, tvCancel, tvTitle, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returned, so callers of bind or inflate see the
    // failure at the call site, with the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
