/*
 * Wraps the holder_receipt_info_item layout, exposing its LinearLayout root, a CheckBox and three
 * text views as typed final fields. inflate builds the tree and hands it to bind, which resolves
 * each child once and throws a NullPointerException naming the first absent id. llRoot and the
 * private root field refer to the same view.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderReceiptInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectReceiptInfo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public static HolderReceiptInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderReceiptInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; addView then attaches it on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_receipt_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderReceiptInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectReceiptInfo, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvPhone, @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.cbSelectReceiptInfo = cbSelectReceiptInfo;
    this.llRoot = llRoot;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
  }

  @NonNull
  public static HolderReceiptInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The CheckBox is checked before the root is cast, so a root lacking it reports the missing
      // id even if the root is not a LinearLayout.
      id = R.id.cbSelectReceiptInfo;
      CheckBox cbSelectReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectReceiptInfo == null) {
        break missingId;
      }

      // Taken by cast rather than by id, so llRoot and getRoot() return the same view; a root of
      // another type throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      return new HolderReceiptInfoItemBinding((LinearLayout) rootView, cbSelectReceiptInfo, llRoot,
          tvAddress, tvPhone, tvReceiver);
    }
    // id still holds the last id tried, which is the one that came back null. For example, a
    // missing tvPhone yields a message built from the resource name of R.id.tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
