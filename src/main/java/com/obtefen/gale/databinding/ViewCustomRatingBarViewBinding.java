/*
 * Holds the two icons and five rating labels of the view_custom_rating_bar_view layout, whose root
 * is a LinearLayout. inflate passes the inflated root to bind. bind searches for the seven
 * children one by one and builds the binding only once all are found and cast. The labels are
 * separate fields with no array or index, so code that picks a label for a score must map each
 * number to its field itself.
 */
package com.obtefen.gale.databinding;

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

public final class ViewCustomRatingBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconBad;

  @NonNull
  public final ImageView ivIconGood;

  /**
   * Fields follow the alphabetical order of their IDs, not score order: Five, Four, One, Three,
   * Two.
   */
  @NonNull
  public final TextView tvRatingFive;

  @NonNull
  public final TextView tvRatingFour;

  @NonNull
  public final TextView tvRatingOne;

  @NonNull
  public final TextView tvRatingThree;

  @NonNull
  public final TextView tvRatingTwo;

  private ViewCustomRatingBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconBad, @NonNull ImageView ivIconGood, @NonNull TextView tvRatingFive,
      @NonNull TextView tvRatingFour, @NonNull TextView tvRatingOne,
      @NonNull TextView tvRatingThree, @NonNull TextView tvRatingTwo) {
    this.rootView = rootView;
    this.ivIconBad = ivIconBad;
    this.ivIconGood = ivIconGood;
    this.tvRatingFive = tvRatingFive;
    this.tvRatingFour = tvRatingFour;
    this.tvRatingOne = tvRatingOne;
    this.tvRatingThree = tvRatingThree;
    this.tvRatingTwo = tvRatingTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomRatingBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomRatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; attachToParent true with a
    // null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.view_custom_rating_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomRatingBarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the same alphabetical order, with both icons first, and this order decides
    // the error message. Example: if tvRatingFour and tvRatingTwo are both missing, tvRatingFour
    // is checked earlier, so the exception names it. tvRatingOne, tvRatingThree and tvRatingTwo
    // are then never searched.
    missingId: {
      id = R.id.ivIconBad;
      ImageView ivIconBad = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconBad == null) {
        break missingId;
      }

      id = R.id.ivIconGood;
      ImageView ivIconGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconGood == null) {
        break missingId;
      }

      id = R.id.tvRatingFive;
      TextView tvRatingFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFive == null) {
        break missingId;
      }

      id = R.id.tvRatingFour;
      TextView tvRatingFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFour == null) {
        break missingId;
      }

      id = R.id.tvRatingOne;
      TextView tvRatingOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOne == null) {
        break missingId;
      }

      id = R.id.tvRatingThree;
      TextView tvRatingThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingThree == null) {
        break missingId;
      }

      id = R.id.tvRatingTwo;
      TextView tvRatingTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTwo == null) {
        break missingId;
      }

      // Each child was already cast to its declared type above, so an ID that points at a view of
      // another type throws ClassCastException before this line.
      return new ViewCustomRatingBarViewBinding((LinearLayout) rootView, ivIconBad, ivIconGood,
          tvRatingFive, tvRatingFour, tvRatingOne, tvRatingThree, tvRatingTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
