/*
 * Wraps the holder_order_item layout, exposing its CardView root plus two images and four text
 * views as typed final fields. Callers go through inflate, which builds the tree and defers to
 * bind, or they call bind directly on an existing view. bind checks each child in a fixed order,
 * and the first one absent stops it with a NullPointerException naming that id. The object holds
 * only these references and never changes after construction.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  /**
   * Same as inflate(inflater, null, false), so the root is left detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static HolderOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it only on request, so the returned
    // binding always wraps the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderOrderItemBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivGiftImage, @NonNull ImageView ivReward, @NonNull TextView tvDate,
      @NonNull TextView tvGiftName, @NonNull TextView tvReward, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivGiftImage = ivGiftImage;
    this.ivReward = ivReward;
    this.tvDate = tvDate;
    this.tvGiftName = tvGiftName;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static HolderOrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast, not by id lookup, so cvRoot and getRoot() are the same view. A
      // root that is not a CardView throws ClassCastException before any child is checked.
      CardView cvRoot = (CardView) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // for example, a missing tvDate leaves id at R.id.tvDate for the message.
      id = R.id.ivGiftImage;
      ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new HolderOrderItemBinding((CardView) rootView, cvRoot, ivGiftImage, ivReward, tvDate,
          tvGiftName, tvReward, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
