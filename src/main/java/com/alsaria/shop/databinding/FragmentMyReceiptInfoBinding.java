/*
 * Builds a typed holder for a layout rooted in a LinearLayout with five required children. inflate
 * creates the views and hands the root to bind. bind looks up each child by id in a fixed order
 * and only then calls the private constructor, so every public field is non-null once an instance
 * exists.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.fragment_my_receipt_info: the address list to choose from, the add-address row and the confirm button.
 */
public final class FragmentMyReceiptInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field. bind refuses a layout that lacks either loading view, so
   * neither reference is ever null here.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llCreateNewReceiptInfo;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvReceiptInfo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public static FragmentMyReceiptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, matching the cast bind applies to the
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentMyReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned view is the layout's own root and
    // not the parent; that root is what bind must search. Attaching happens afterwards only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_my_receipt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentMyReceiptInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading,
      @NonNull LinearLayout llCreateNewReceiptInfo,
      @NonNull LinearLayout llLoading,
      @NonNull RecyclerView rvReceiptInfo,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llCreateNewReceiptInfo = llCreateNewReceiptInfo;
    this.llLoading = llLoading;
    this.rvReceiptInfo = rvReceiptInfo;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static FragmentMyReceiptInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the error path with id still set to the id that failed.
    // Reaching the return means all five children were found.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.llCreateNewReceiptInfo;
      LinearLayout llCreateNewReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCreateNewReceiptInfo == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvReceiptInfo;
      RecyclerView rvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptInfo == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout. Any other root type
      // fails here with ClassCastException, even after all five children were found.
      return new FragmentMyReceiptInfoBinding((LinearLayout) rootView, ivLoading, llCreateNewReceiptInfo, llLoading, rvReceiptInfo, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
