/*
 * Holds typed references to the root LinearLayout and fourteen child views of the
 * activity_gift_detail layout, including an AppBarLayout, two FlexboxLayouts, an
 * AwardOrCoinBadgeView and a PlutoView. Inflation always creates the view detached, adds it to the
 * parent only when asked, and ends in bind. bind resolves every child by id in declaration order.
 * It throws NullPointerException naming the first id it cannot find, so any instance it returns
 * has every field non-null.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.torletia.core.component.others.imageslider.PlutoView;
import com.alsaria.shop.mvvm.view.wallet.AwardOrCoinBadgeView;
import com.obtefen.gale.R;

public final class ActivityGiftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AwardOrCoinBadgeView awardOrCoinBadgeView;

  @NonNull
  public final FlexboxLayout flTags;

  @NonNull
  public final FlexboxLayout flTitleSection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final LinearLayout llRedeemGift;

  /**
   * Typed as PlutoView; bind assigns the looked-up view to this type, so a view of another class
   * with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final PlutoView rvImage;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductInstructions;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNote;

  @NonNull
  public final TextView tvRedeemStatus;

  @NonNull
  public final TextView tvRequiredToken;

  /**
   * Private; bind is its only caller and passes only views that passed the null checks.
   */
  private ActivityGiftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AwardOrCoinBadgeView awardOrCoinBadgeView,
      @NonNull FlexboxLayout flTags, @NonNull FlexboxLayout flTitleSection, @NonNull ImageView ivBack,
      @NonNull ImageView ivCurrency, @NonNull LinearLayout llRedeemGift,
      @NonNull PlutoView rvImage, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductInstructions, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNote, @NonNull TextView tvRedeemStatus,
      @NonNull TextView tvRequiredToken) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.awardOrCoinBadgeView = awardOrCoinBadgeView;
    this.flTags = flTags;
    this.flTitleSection = flTitleSection;
    this.ivBack = ivBack;
    this.ivCurrency = ivCurrency;
    this.llRedeemGift = llRedeemGift;
    this.rvImage = rvImage;
    this.tvProductDescription = tvProductDescription;
    this.tvProductInstructions = tvProductInstructions;
    this.tvProductName = tvProductName;
    this.tvProductNote = tvProductNote;
    this.tvRedeemStatus = tvRedeemStatus;
    this.tvRequiredToken = tvRequiredToken;
  }

  /**
   * Returns the root exactly as passed to bind, narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout's own root rather than parent, as
    // LayoutInflater returns parent when attaching; parent, if non-null, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is invoked on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftDetailBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id survives the break and reaches the message
    // code.
    int id;
    // Any break exits this block before the return. Example: if appBarLayout, awardOrCoinBadgeView
    // and flTags resolve but flTitleSection does not, id equals R.id.flTitleSection, and the nine
    // lookups after it never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.awardOrCoinBadgeView;
      // The generic lookup returns null when the id is absent. If the view exists but is not an
      // AwardOrCoinBadgeView, the assignment throws ClassCastException instead of reaching the
      // null check.
      AwardOrCoinBadgeView awardOrCoinBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (awardOrCoinBadgeView == null) {
        break missingId;
      }

      id = R.id.flTags;
      FlexboxLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.flTitleSection;
      FlexboxLayout flTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (flTitleSection == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.llRedeemGift;
      LinearLayout llRedeemGift = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemGift == null) {
        break missingId;
      }

      id = R.id.rvImage;
      PlutoView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductInstructions;
      TextView tvProductInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInstructions == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductNote;
      TextView tvProductNote = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNote == null) {
        break missingId;
      }

      id = R.id.tvRedeemStatus;
      TextView tvRedeemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemStatus == null) {
        break missingId;
      }

      id = R.id.tvRequiredToken;
      TextView tvRequiredToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredToken == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups are non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new ActivityGiftDetailBinding((LinearLayout) rootView, appBarLayout,
          awardOrCoinBadgeView, flTags, flTitleSection, ivBack, ivCurrency, llRedeemGift, rvImage,
          tvProductDescription, tvProductInstructions, tvProductName, tvProductNote, tvRedeemStatus,
          tvRequiredToken);
    }
    // Resolves the id to its resource name for a readable message; the exception is thrown only
    // from this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
