/*
 * Gives typed access to the holder_hospital_review_item layout, whose root is a CardView. inflate
 * expands the layout and passes the root to bind, which takes the root itself as cvRoot and then
 * fetches ten children by id in field order. If any lookup returns null, bind stops and throws a
 * NullPointerException naming the first missing id. Otherwise the private constructor stores all
 * the references.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderHospitalReviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView, so getRoot and cvRoot return one object.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llButtonBackground;

  @NonNull
  public final RatingBar rbRatingBar;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateCount;

  @NonNull
  public final TextView tvTag;

  /**
   * Private so that instances come only from bind, after every child lookup has returned non-null.
   */
  private HolderHospitalReviewItemBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivBadge, @NonNull ImageView ivImage, @NonNull ImageView ivPlaceholder,
      @NonNull LinearLayout llButtonBackground, @NonNull RatingBar rbRatingBar,
      @NonNull TextView tvButton, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvRateCount, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivBadge = ivBadge;
    this.ivImage = ivImage;
    this.ivPlaceholder = ivPlaceholder;
    this.llButtonBackground = llButtonBackground;
    this.rbRatingBar = rbRatingBar;
    this.tvButton = tvButton;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvRateCount = tvRateCount;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHospitalReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params, then calls addView when
   * asked. parent must be non-null in that case, and the root stays attached even if bind throws.
   */
  @NonNull
  public static HolderHospitalReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_hospital_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHospitalReviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException first. This step has no break, so id does not need to be set yet.
      CardView cvRoot = (CardView) rootView;

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.llButtonBackground;
      LinearLayout llButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (llButtonBackground == null) {
        break missingId;
      }

      id = R.id.rbRatingBar;
      RatingBar rbRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingBar == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateCount;
      TextView tvRateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCount == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView and cvRoot are passed as the same
      // object.
      return new HolderHospitalReviewItemBinding((CardView) rootView, cvRoot, ivBadge, ivImage,
          ivPlaceholder, llButtonBackground, rbRatingBar, tvButton, tvName, tvRate, tvRateCount,
          tvTag);
    }
    // For example, if ivBadge through rbRatingBar are found but tvButton is not, id is
    // R.id.tvButton and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
