/*
 * Binds a dating-card tree whose root is a CardView and holds references to the root plus 29
 * required descendants: overlay frames, labels, images, containers, a tag flexbox, a photo
 * indicator and a ViewPager2. inflate builds the tree and delegates to bind; bind can also wrap a
 * tree that already exists. bind looks up each descendant by id in one fixed order, takes the root
 * itself for flRoot, and passes everything to the private constructor only when no lookup fails.
 * Otherwise it throws an exception naming the first id that was not found.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoIndicatorView;
import com.obtefen.gale.R;

public final class HolderDatingCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same instance in flRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * bottomOverlay is one of four edge FrameLayouts (top, bottom, left, right). Each has a matching
   * tv...Overlay TextView field, and bind requires all eight.
   */
  @NonNull
  public final FrameLayout bottomOverlay;

  @NonNull
  public final DatingPhotoIndicatorView datingPhotoIndicatorView;

  /**
   * Not looked up by id: bind casts the root itself, so flRoot and rootView always refer to the
   * same CardView.
   */
  @NonNull
  public final CardView flRoot;

  /**
   * Unlike flRoot, this is a real descendant found by id lookup, and it is typed as a
   * FlexboxLayout.
   */
  @NonNull
  public final FlexboxLayout flSelfTags;

  @NonNull
  public final ImageView ivCardFrame;

  @NonNull
  public final ImageView ivIconWork;

  @NonNull
  public final ImageView ivUserDetailProfile;

  @NonNull
  public final ImageView ivUserStatus;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llUserIntro;

  @NonNull
  public final LinearLayout llUserJob;

  @NonNull
  public final LinearLayout llUserSelfTags;

  @NonNull
  public final LinearLayout llUserStatus;

  @NonNull
  public final LinearLayout llZodiacSign;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final FrameLayout topOverlay;

  @NonNull
  public final TextView tvBottomOverlay;

  @NonNull
  public final TextView tvLeftOverlay;

  @NonNull
  public final TextView tvRightOverlay;

  @NonNull
  public final TextView tvTopOverlay;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserDistance;

  @NonNull
  public final TextView tvUserIntro;

  @NonNull
  public final TextView tvUserJob;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvUserZodiacSign;

  /**
   * Looked up last in bind, so it is reported as missing only when every earlier view was present.
   */
  @NonNull
  public final ViewPager2 vp2Photos;

  /**
   * Takes 31 views in field order. Many share a type (eleven TextViews, seven LinearLayouts, four
   * FrameLayouts, four ImageViews, two CardViews), so swapping two same-typed arguments still
   * compiles but binds the wrong views. Keep bind's call aligned with this parameter list.
   */
  private HolderDatingCardBinding(@NonNull CardView rootView, @NonNull FrameLayout bottomOverlay,
      @NonNull DatingPhotoIndicatorView datingPhotoIndicatorView, @NonNull CardView flRoot,
      @NonNull FlexboxLayout flSelfTags, @NonNull ImageView ivCardFrame,
      @NonNull ImageView ivIconWork, @NonNull ImageView ivUserDetailProfile,
      @NonNull ImageView ivUserStatus, @NonNull FrameLayout leftOverlay,
      @NonNull LinearLayout llBasicInfo, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llUserIntro, @NonNull LinearLayout llUserJob,
      @NonNull LinearLayout llUserSelfTags, @NonNull LinearLayout llUserStatus,
      @NonNull LinearLayout llZodiacSign, @NonNull FrameLayout rightOverlay,
      @NonNull FrameLayout topOverlay, @NonNull TextView tvBottomOverlay,
      @NonNull TextView tvLeftOverlay, @NonNull TextView tvRightOverlay,
      @NonNull TextView tvTopOverlay, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserDistance, @NonNull TextView tvUserIntro, @NonNull TextView tvUserJob,
      @NonNull TextView tvUserName, @NonNull TextView tvUserStatus,
      @NonNull TextView tvUserZodiacSign, @NonNull ViewPager2 vp2Photos) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.datingPhotoIndicatorView = datingPhotoIndicatorView;
    this.flRoot = flRoot;
    this.flSelfTags = flSelfTags;
    this.ivCardFrame = ivCardFrame;
    this.ivIconWork = ivIconWork;
    this.ivUserDetailProfile = ivUserDetailProfile;
    this.ivUserStatus = ivUserStatus;
    this.leftOverlay = leftOverlay;
    this.llBasicInfo = llBasicInfo;
    this.llDistance = llDistance;
    this.llUserIntro = llUserIntro;
    this.llUserJob = llUserJob;
    this.llUserSelfTags = llUserSelfTags;
    this.llUserStatus = llUserStatus;
    this.llZodiacSign = llZodiacSign;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
    this.tvBottomOverlay = tvBottomOverlay;
    this.tvLeftOverlay = tvLeftOverlay;
    this.tvRightOverlay = tvRightOverlay;
    this.tvTopOverlay = tvTopOverlay;
    this.tvUserAge = tvUserAge;
    this.tvUserDistance = tvUserDistance;
    this.tvUserIntro = tvUserIntro;
    this.tvUserJob = tvUserJob;
    this.tvUserName = tvUserName;
    this.tvUserStatus = tvUserStatus;
    this.tvUserZodiacSign = tvUserZodiacSign;
    this.vp2Photos = vp2Photos;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView as flRoot, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HolderDatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params; attaching is done explicitly below,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_dating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDatingCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labelled block knows which lookup broke
    // out.
    int id;
    missingId: {
      // The resource id is snake_case (bottom_overlay) while the field is bottomOverlay, so an
      // error for this view names bottom_overlay. The same holds for left_overlay, right_overlay
      // and top_overlay.
      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.datingPhotoIndicatorView;
      DatingPhotoIndicatorView datingPhotoIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (datingPhotoIndicatorView == null) {
        break missingId;
      }

      // The root is cast, not looked up, and only after the first two lookups succeed. So a
      // non-CardView root that also lacks bottom_overlay reports that missing id instead of a
      // ClassCastException.
      CardView flRoot = (CardView) rootView;

      // Lookups after the cast keep the constructor's field order, which fixes which missing view
      // is reported first.
      id = R.id.flSelfTags;
      FlexboxLayout flSelfTags = ViewBindings.findChildViewById(rootView, id);
      if (flSelfTags == null) {
        break missingId;
      }

      id = R.id.ivCardFrame;
      ImageView ivCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFrame == null) {
        break missingId;
      }

      id = R.id.ivIconWork;
      ImageView ivIconWork = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWork == null) {
        break missingId;
      }

      id = R.id.ivUserDetailProfile;
      ImageView ivUserDetailProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDetailProfile == null) {
        break missingId;
      }

      id = R.id.ivUserStatus;
      ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.llBasicInfo;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llUserIntro;
      LinearLayout llUserIntro = ViewBindings.findChildViewById(rootView, id);
      if (llUserIntro == null) {
        break missingId;
      }

      id = R.id.llUserJob;
      LinearLayout llUserJob = ViewBindings.findChildViewById(rootView, id);
      if (llUserJob == null) {
        break missingId;
      }

      id = R.id.llUserSelfTags;
      LinearLayout llUserSelfTags = ViewBindings.findChildViewById(rootView, id);
      if (llUserSelfTags == null) {
        break missingId;
      }

      id = R.id.llUserStatus;
      LinearLayout llUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (llUserStatus == null) {
        break missingId;
      }

      id = R.id.llZodiacSign;
      LinearLayout llZodiacSign = ViewBindings.findChildViewById(rootView, id);
      if (llZodiacSign == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.tvBottomOverlay;
      TextView tvBottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOverlay == null) {
        break missingId;
      }

      id = R.id.tvLeftOverlay;
      TextView tvLeftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOverlay == null) {
        break missingId;
      }

      id = R.id.tvRightOverlay;
      TextView tvRightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOverlay == null) {
        break missingId;
      }

      id = R.id.tvTopOverlay;
      TextView tvTopOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOverlay == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserDistance;
      TextView tvUserDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDistance == null) {
        break missingId;
      }

      id = R.id.tvUserIntro;
      TextView tvUserIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tvUserJob;
      TextView tvUserJob = ViewBindings.findChildViewById(rootView, id);
      if (tvUserJob == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tvUserZodiacSign;
      TextView tvUserZodiacSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUserZodiacSign == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all 29 descendant lookups returned
      // views.
      id = R.id.vp2Photos;
      ViewPager2 vp2Photos = ViewBindings.findChildViewById(rootView, id);
      if (vp2Photos == null) {
        break missingId;
      }

      // The (CardView) cast repeats the one made for flRoot and cannot fail here, because that
      // cast already succeeded. The argument order must match the constructor's parameters
      // exactly.
      return new HolderDatingCardBinding((CardView) rootView, bottomOverlay,
          datingPhotoIndicatorView, flRoot, flSelfTags, ivCardFrame, ivIconWork, ivUserDetailProfile,
          ivUserStatus, leftOverlay, llBasicInfo, llDistance, llUserIntro, llUserJob, llUserSelfTags,
          llUserStatus, llZodiacSign, rightOverlay, topOverlay, tvBottomOverlay, tvLeftOverlay,
          tvRightOverlay, tvTopOverlay, tvUserAge, tvUserDistance, tvUserIntro, tvUserJob,
          tvUserName, tvUserStatus, tvUserZodiacSign, vp2Photos);
    }
    // Reached only through break, so id names the first missing view in lookup order. For example,
    // a card with every view except vp2Photos passes 28 checks and reports vp2Photos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
