/*
 * Resolves the form's four EditTexts and three TextViews below a LinearLayout root and keeps them
 * in final fields. The inflate methods inflate the layout detached, attach it to parent only when
 * asked, and hand the root to bind. Only bind calls the private constructor, and only after every
 * one of the seven lookups has found its view, so code using the fields needs no null checks.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.fragment_add_receipt_info: the address form (receiver, phone, post code, address).
 */
public final class FragmentAddReceiptInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentAddReceiptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and the XML's root layout attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the form's root, not parent. The
    // attachToParent case is handled by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_receipt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentAddReceiptInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress,
      @NonNull EditText etPhone,
      @NonNull EditText etPostCode,
      @NonNull EditText etReceiver,
      @NonNull TextView tvAdd,
      @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etPhone = etPhone;
    this.etPostCode = etPostCode;
    this.etReceiver = etReceiver;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAddReceiptInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in name order, not the form's field order, and each sets id first. With both
    // etReceiver and etPhone missing, etAddress is found, then etPhone breaks out and is the one
    // reported.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPostCode;
      EditText etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.etReceiver;
      EditText etReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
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

      // The cast ties the layout to a LinearLayout root, and it is reached only when all seven
      // views were found.
      return new FragmentAddReceiptInfoBinding((LinearLayout) rootView, etAddress, etPhone, etPostCode, etReceiver, tvAdd, tvCancel, tvTitle);
    }
    // getResourceName gives package:type/entry, so the thrown message ends with, for example,
    // id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
