/*
 * Binds the dialog_receipt_info_action layout to a holder with two required LinearLayout children
 * beside the LinearLayout root. inflate creates the tree and optionally attaches it. bind then
 * finds llDelete and then llEdit beneath the root, and builds the holder only if both exist.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReceiptInfoActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public static DialogReceiptInfoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptInfoActionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receipt_info_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores the three views as given; only bind calls it, after both lookups have succeeded.
   */
  private DialogReceiptInfoActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
  }

  @NonNull
  public static DialogReceiptInfoActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.llDelete;
      // llDelete is searched first, so a layout missing both children reports llDelete; llEdit is
      // checked only after llDelete is found.
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      return new DialogReceiptInfoActionBinding((LinearLayout) rootView, llDelete, llEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the successful path returns from inside the labeled
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
