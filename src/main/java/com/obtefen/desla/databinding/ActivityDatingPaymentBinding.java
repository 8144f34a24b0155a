/*
 * Wraps the activity_dating_payment layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Callers either use inflate, which builds the view tree and hands
 * its root to bind, or call bind directly on a view that was already inflated. bind looks up
 * eighteen required children in a fixed order. The first one it cannot find stops it with a
 * NullPointerException naming that resource, so a binding is created only when every view was
 * found.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class ActivityDatingPaymentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the given root to that class; a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clProductArea;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final LinearLayout llFirstProduct;

  @NonNull
  public final LinearLayout llSecondProduct;

  @NonNull
  public final ProgressBar progressBarPayment;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFirstDailyPrice;

  @NonNull
  public final TextView tvFirstDiscount;

  @NonNull
  public final TextView tvFirstDuration;

  @NonNull
  public final TextView tvFirstOriginalPrice;

  @NonNull
  public final TextView tvFirstSubtitle;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvSecondDailyPrice;

  @NonNull
  public final TextView tvSecondDiscount;

  @NonNull
  public final TextView tvSecondDuration;

  @NonNull
  public final TextView tvSecondOriginalPrice;

  @NonNull
  public final TextView tvSecondSubtitle;

  /**
   * Kept as a plain View because bind performs no cast for this id, so any view class is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Only stores the references and checks nothing, relying on bind to have rejected every missing
   * view first.
   */
  private ActivityDatingPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clProductArea, @NonNull PlayerView exoPlayerView,
      @NonNull LinearLayout llFirstProduct, @NonNull LinearLayout llSecondProduct,
      @NonNull ProgressBar progressBarPayment, @NonNull TextView tvClose,
      @NonNull TextView tvFirstDailyPrice, @NonNull TextView tvFirstDiscount,
      @NonNull TextView tvFirstDuration, @NonNull TextView tvFirstOriginalPrice,
      @NonNull TextView tvFirstSubtitle, @NonNull TextView tvRestorePurchases,
      @NonNull TextView tvSecondDailyPrice, @NonNull TextView tvSecondDiscount,
      @NonNull TextView tvSecondDuration, @NonNull TextView tvSecondOriginalPrice,
      @NonNull TextView tvSecondSubtitle, @NonNull View view) {
    this.rootView = rootView;
    this.clProductArea = clProductArea;
    this.exoPlayerView = exoPlayerView;
    this.llFirstProduct = llFirstProduct;
    this.llSecondProduct = llSecondProduct;
    this.progressBarPayment = progressBarPayment;
    this.tvClose = tvClose;
    this.tvFirstDailyPrice = tvFirstDailyPrice;
    this.tvFirstDiscount = tvFirstDiscount;
    this.tvFirstDuration = tvFirstDuration;
    this.tvFirstOriginalPrice = tvFirstOriginalPrice;
    this.tvFirstSubtitle = tvFirstSubtitle;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvSecondDailyPrice = tvSecondDailyPrice;
    this.tvSecondDiscount = tvSecondDiscount;
    this.tvSecondDuration = tvSecondDuration;
    this.tvSecondOriginalPrice = tvSecondOriginalPrice;
    this.tvSecondSubtitle = tvSecondSubtitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, the top of the inflated tree, as the covariant form
    // of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityDatingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's layout attributes into layout
    // params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because an attached inflate
    // returns the parent rather than the layout's own root. The parent still supplies matching
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_dating_payment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A miss breaks out of this labelled block with id still holding the failed lookup. A full
    // success returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.clProductArea;
      ConstraintLayout clProductArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProductArea == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      // If the id exists but belongs to a view of another class, this cast throws a
      // ClassCastException instead of the missing-view error.
      PlayerView exoPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.llFirstProduct;
      LinearLayout llFirstProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFirstProduct == null) {
        break missingId;
      }

      id = R.id.llSecondProduct;
      LinearLayout llSecondProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecondProduct == null) {
        break missingId;
      }

      id = R.id.progressBarPayment;
      ProgressBar progressBarPayment = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarPayment == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFirstDailyPrice;
      TextView tvFirstDailyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDailyPrice == null) {
        break missingId;
      }

      id = R.id.tvFirstDiscount;
      TextView tvFirstDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDiscount == null) {
        break missingId;
      }

      id = R.id.tvFirstDuration;
      TextView tvFirstDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDuration == null) {
        break missingId;
      }

      id = R.id.tvFirstOriginalPrice;
      TextView tvFirstOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvFirstSubtitle;
      TextView tvFirstSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchases;
      TextView tvRestorePurchases = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tvSecondDailyPrice;
      TextView tvSecondDailyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDailyPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondDiscount;
      TextView tvSecondDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDiscount == null) {
        break missingId;
      }

      id = R.id.tvSecondDuration;
      TextView tvSecondDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDuration == null) {
        break missingId;
      }

      id = R.id.tvSecondOriginalPrice;
      TextView tvSecondOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondSubtitle;
      TextView tvSecondSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSubtitle == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed, since the field accepts any View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all eighteen children were found, so a missing child is
      // reported before a wrong root class is.
      return new ActivityDatingPaymentBinding((FrameLayout) rootView, clProductArea, exoPlayerView,
          llFirstProduct, llSecondProduct, progressBarPayment, tvClose, tvFirstDailyPrice,
          tvFirstDiscount, tvFirstDuration, tvFirstOriginalPrice, tvFirstSubtitle,
          tvRestorePurchases, tvSecondDailyPrice, tvSecondDiscount, tvSecondDuration,
          tvSecondOriginalPrice, tvSecondSubtitle, view);
    }
    // For example, if tvClose is absent, id still holds R.id.tvClose, and getResourceName turns it
    // into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
