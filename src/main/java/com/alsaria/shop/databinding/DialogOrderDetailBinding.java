/*
 * Binds the dialog_order_detail layout to a holder with nineteen required children: three image
 * views, four LinearLayouts, eleven text views and one plain View. Both inflate overloads end in
 * bind, which resolves every child beneath the root, in the same order as the fields. Only then
 * does the private constructor store them with the root. Because bind checks each lookup before
 * construction, a holder either exists with all nineteen fields set or is never created.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOrderDetailBinding implements ViewBinding {
  /**
   * The root is also a LinearLayout, like the four ll fields, but it is not found by lookup; it is
   * the view passed to bind, cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ImageView ivOrderReward;

  @NonNull
  public final ImageView ivReward;

  /**
   * Typed as LinearLayout, so the layout must declare this ID on a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout llContactAdmin;

  @NonNull
  public final LinearLayout llReceiptInfo;

  @NonNull
  public final LinearLayout llRedeemMethod;

  @NonNull
  public final LinearLayout llSenderInfo;

  @NonNull
  public final TextView tvContactAdmin;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderReward;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView tvRedeemMethod;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSenderInfo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, the only field whose type offers no widget methods.
   */
  @NonNull
  public final View vIndicator;

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent to the inflater with attach false gives the root layout parameters suited to
    // parent. The separate addView then attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Parameters must match the field order exactly. The constructor stores each argument unchanged
   * and checks nothing, relying on bind to have rejected nulls.
   */
  private DialogOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGiftImage, @NonNull ImageView ivOrderReward,
      @NonNull ImageView ivReward, @NonNull LinearLayout llContactAdmin,
      @NonNull LinearLayout llReceiptInfo, @NonNull LinearLayout llRedeemMethod,
      @NonNull LinearLayout llSenderInfo, @NonNull TextView tvContactAdmin,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderReward, @NonNull TextView tvReceiptInfo,
      @NonNull TextView tvRedeemMethod, @NonNull TextView tvReward, @NonNull TextView tvSenderInfo,
      @NonNull TextView tvStatus, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.ivGiftImage = ivGiftImage;
    this.ivOrderReward = ivOrderReward;
    this.ivReward = ivReward;
    this.llContactAdmin = llContactAdmin;
    this.llReceiptInfo = llReceiptInfo;
    this.llRedeemMethod = llRedeemMethod;
    this.llSenderInfo = llSenderInfo;
    this.tvContactAdmin = tvContactAdmin;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderReward = tvOrderReward;
    this.tvReceiptInfo = tvReceiptInfo;
    this.tvRedeemMethod = tvRedeemMethod;
    this.tvReward = tvReward;
    this.tvSenderInfo = tvSenderInfo;
    this.tvStatus = tvStatus;
    this.vIndicator = vIndicator;
  }

  @NonNull
  public static DialogOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // With nineteen lookups, the reported ID is always the first missing one in this order. For
    // example, if llSenderInfo and tvStatus are both absent, id equals R.id.llSenderInfo at the
    // break and the message names it.
    missingId: {
      id = R.id.ivGiftImage;
      ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.ivOrderReward;
      ImageView ivOrderReward = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderReward == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      // From here through llSenderInfo the generic lookup is assigned to LinearLayout. An ID
      // declared on another view type throws ClassCastException at the assignment instead of
      // breaking out.
      id = R.id.llContactAdmin;
      LinearLayout llContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llContactAdmin == null) {
        break missingId;
      }

      id = R.id.llReceiptInfo;
      LinearLayout llReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptInfo == null) {
        break missingId;
      }

      id = R.id.llRedeemMethod;
      LinearLayout llRedeemMethod = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemMethod == null) {
        break missingId;
      }

      id = R.id.llSenderInfo;
      LinearLayout llSenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSenderInfo == null) {
        break missingId;
      }

      id = R.id.tvContactAdmin;
      TextView tvContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAdmin == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderReward;
      TextView tvOrderReward = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReward == null) {
        break missingId;
      }

      id = R.id.tvReceiptInfo;
      TextView tvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptInfo == null) {
        break missingId;
      }

      id = R.id.tvRedeemMethod;
      TextView tvRedeemMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemMethod == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvSenderInfo;
      TextView tvSenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The last lookup; once vIndicator is found, every child is known to be non-null and
      // construction cannot reach the error path.
      id = R.id.vIndicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // The root cast happens after all nineteen lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new DialogOrderDetailBinding((LinearLayout) rootView, ivGiftImage, ivOrderReward,
          ivReward, llContactAdmin, llReceiptInfo, llRedeemMethod, llSenderInfo, tvContactAdmin,
          tvGiftCount, tvGiftName, tvOrderDate, tvOrderId, tvOrderReward, tvReceiptInfo,
          tvRedeemMethod, tvReward, tvSenderInfo, tvStatus, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the package-qualified resource name held in id, such as
    // one ending in id/tvOrderId when that view is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
