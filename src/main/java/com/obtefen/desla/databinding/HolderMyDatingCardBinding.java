/*
 * Holds typed references to a CardView root and its seventeen required children: a ViewPager2, a
 * FlexboxLayout, a DatingPhotoIndicatorView, three ImageViews, five LinearLayouts and six
 * TextViews. inflate creates the view tree and hands it to bind. bind looks up every child in a
 * fixed order and either builds the binding through the private constructor or throws, naming the
 * first child it could not find. Callers read the public final fields and getRoot, and none of
 * them change after construction.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoIndicatorView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderMyDatingCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DatingPhotoIndicatorView datingPhotoIndicatorView;

  @NonNull
  public final FlexboxLayout flSelfTags;

  @NonNull
  public final ImageView ivCardFrame;

  @NonNull
  public final ImageView ivIconWork;

  @NonNull
  public final ImageView ivUserStatus;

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
  public final TextView tvUserAge;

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

  @NonNull
  public final ViewPager2 vp2Photos;

  /**
   * With no parent, the root's XML layout_* attributes are not turned into layout params, so a
   * container that adds the root later applies its own defaults.
   */
  @NonNull
  public static HolderMyDatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the CardView type rather than View, so callers can use card methods without a cast; it
   * is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyDatingCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build the CardView's layout params from its layout_*
    // attributes. Attaching is left to the explicit addView, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.holder_my_dating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so bind is the only way in, which is how every field is known to be non-null once a
   * binding exists.
   */
  private HolderMyDatingCardBinding(@NonNull CardView rootView, @NonNull DatingPhotoIndicatorView datingPhotoIndicatorView, @NonNull FlexboxLayout flSelfTags, @NonNull ImageView ivCardFrame, @NonNull ImageView ivIconWork, @NonNull ImageView ivUserStatus, @NonNull LinearLayout llUserIntro, @NonNull LinearLayout llUserJob, @NonNull LinearLayout llUserSelfTags, @NonNull LinearLayout llUserStatus, @NonNull LinearLayout llZodiacSign, @NonNull TextView tvUserAge, @NonNull TextView tvUserIntro, @NonNull TextView tvUserJob, @NonNull TextView tvUserName, @NonNull TextView tvUserStatus, @NonNull TextView tvUserZodiacSign, @NonNull ViewPager2 vp2Photos) {
    this.rootView = rootView;
    this.datingPhotoIndicatorView = datingPhotoIndicatorView;
    this.flSelfTags = flSelfTags;
    this.ivCardFrame = ivCardFrame;
    this.ivIconWork = ivIconWork;
    this.ivUserStatus = ivUserStatus;
    this.llUserIntro = llUserIntro;
    this.llUserJob = llUserJob;
    this.llUserSelfTags = llUserSelfTags;
    this.llUserStatus = llUserStatus;
    this.llZodiacSign = llZodiacSign;
    this.tvUserAge = tvUserAge;
    this.tvUserIntro = tvUserIntro;
    this.tvUserJob = tvUserJob;
    this.tvUserName = tvUserName;
    this.tvUserStatus = tvUserStatus;
    this.tvUserZodiacSign = tvUserZodiacSign;
    this.vp2Photos = vp2Photos;
  }

  @NonNull
  public static HolderMyDatingCardBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both ivIconWork and tvUserAge
      // are absent, only ivIconWork is reported.
      id = R.id.datingPhotoIndicatorView;
      DatingPhotoIndicatorView datingPhotoIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (datingPhotoIndicatorView == null) {
        break missingId;
      }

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

      id = R.id.ivUserStatus;
      ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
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

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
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

      id = R.id.vp2Photos;
      ViewPager2 vp2Photos = ViewBindings.findChildViewById(rootView, id);
      if (vp2Photos == null) {
        break missingId;
      }

      // bind does not check the root's type. A root that is not a CardView reaches this line only
      // if all seventeen IDs are found under it, then fails with ClassCastException instead of the
      // NullPointerException below.
      return new HolderMyDatingCardBinding((CardView) rootView, datingPhotoIndicatorView, flSelfTags, ivCardFrame, ivIconWork, ivUserStatus, llUserIntro, llUserJob, llUserSelfTags, llUserStatus, llZodiacSign, tvUserAge, tvUserIntro, tvUserJob, tvUserName, tvUserStatus, tvUserZodiacSign, vp2Photos);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so a missing
    // ivCardFrame gives a message ending in :id/ivCardFrame. The same NullPointerException is
    // thrown whichever of the seventeen views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
