/*
 * Wraps the holder_product_item layout, exposing its ConstraintLayout root, a CardView, two images
 * and three text views as typed final fields. inflate builds the tree and defers to bind, which
 * resolves each child once in a fixed order. bind stops at the first absent child with a
 * NullPointerException naming its id. No state beyond these final references is kept.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final CardView llProduct;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public static HolderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what bind receives. When attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivReward, @NonNull CardView llProduct, @NonNull TextView tvProductTitle,
      @NonNull TextView tvReward, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivProductImage = ivProductImage;
    this.ivReward = ivReward;
    this.llProduct = llProduct;
    this.tvProductTitle = tvProductTitle;
    this.tvReward = tvReward;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static HolderProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself, cast rather than looked up, so it equals getRoot(). A root of
      // another type fails here with ClassCastException before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      // The lookup's result is assigned as a CardView, so a different view class under this id
      // fails with ClassCastException rather than the missing-id error.
      id = R.id.llProduct;
      CardView llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new HolderProductItemBinding((ConstraintLayout) rootView, clRoot, ivProductImage,
          ivReward, llProduct, tvProductTitle, tvReward, tvSubtitle);
    }
    // Reached only by a break, with id naming the lookup that came back null. For example, after
    // tvReward fails, getResourceName(R.id.tvReward) supplies the message, and views later in the
    // order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
