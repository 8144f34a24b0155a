/*
 * Binds the user profile layout to thirty-two public view fields plus its LinearLayout root. Both
 * inflate overloads inflate the layout without letting the inflater attach it and then pass the
 * tree to bind. bind looks up every id beneath the root in field order and calls the private
 * constructor only when all of them are found. A layout edit that drops or renames any of these
 * ids makes every bind of this layout throw, not just code that uses that view. Fields are final
 * and refer to views inside the bound tree.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoIndicatorView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDatingUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own indicator view: the layout must declare that class, or a subclass, at
   * this id. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DatingPhotoIndicatorView datingPhotoIndicatorView;

  /**
   * Comes from the flexbox library, so the layout must use that library's class at this id, and
   * the library must be on the classpath at runtime.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconWork;

  @NonNull
  public final ImageView ivOptions;

  /**
   * This field opens a run of twelve LinearLayout fields and is followed by fourteen TextView
   * fields. Because of those same-typed runs, the constructor's argument order is the only thing
   * keeping each field tied to the right view.
   */
  @NonNull
  public final LinearLayout llBloodType;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llDrinking;

  @NonNull
  public final LinearLayout llEatingHabit;

  @NonNull
  public final LinearLayout llFitness;

  @NonNull
  public final LinearLayout llOffDay;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llPet;

  @NonNull
  public final LinearLayout llSearchRelationship;

  @NonNull
  public final LinearLayout llSmoking;

  @NonNull
  public final LinearLayout llUserIntro;

  @NonNull
  public final LinearLayout llUserJob;

  @NonNull
  public final TextView tvBloodType;

  @NonNull
  public final TextView tvDrinking;

  @NonNull
  public final TextView tvEatingHabit;

  @NonNull
  public final TextView tvFitness;

  @NonNull
  public final TextView tvOffDay;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvSmoking;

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
  public final TextView tvUserZodiacSign;

  /**
   * The last lookup in bind, so a layout that still fails to bind after every other id was found
   * ends its search here.
   */
  @NonNull
  public final ViewPager2 vp2Photos;

  /**
   * With a null parent, the layout_ attributes on the root element are ignored and the result
   * stays unattached, so the caller must add it to a container.
   */
  @NonNull
  public static ActivityDatingUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false. When attachToParent is true the root is
    // added by hand afterwards, which throws if parent is null. Either way bind receives the
    // inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_dating_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root first and then the views in field declaration order; the signature has
   * thirty-three parameters, and bind passes them positionally in the same order.
   */
  private ActivityDatingUserProfileBinding(@NonNull LinearLayout rootView, @NonNull DatingPhotoIndicatorView datingPhotoIndicatorView, @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivBack, @NonNull ImageView ivIconWork, @NonNull ImageView ivOptions, @NonNull LinearLayout llBloodType, @NonNull LinearLayout llDistance, @NonNull LinearLayout llDrinking, @NonNull LinearLayout llEatingHabit, @NonNull LinearLayout llFitness, @NonNull LinearLayout llOffDay, @NonNull LinearLayout llPersonalInfo, @NonNull LinearLayout llPet, @NonNull LinearLayout llSearchRelationship, @NonNull LinearLayout llSmoking, @NonNull LinearLayout llUserIntro, @NonNull LinearLayout llUserJob, @NonNull TextView tvBloodType, @NonNull TextView tvDrinking, @NonNull TextView tvEatingHabit, @NonNull TextView tvFitness, @NonNull TextView tvOffDay, @NonNull TextView tvPet, @NonNull TextView tvRelationship, @NonNull TextView tvSmoking, @NonNull TextView tvUserAge, @NonNull TextView tvUserDistance, @NonNull TextView tvUserIntro, @NonNull TextView tvUserJob, @NonNull TextView tvUserName, @NonNull TextView tvUserZodiacSign, @NonNull ViewPager2 vp2Photos) {
    this.rootView = rootView;
    this.datingPhotoIndicatorView = datingPhotoIndicatorView;
    this.flexboxLayout = flexboxLayout;
    this.ivBack = ivBack;
    this.ivIconWork = ivIconWork;
    this.ivOptions = ivOptions;
    this.llBloodType = llBloodType;
    this.llDistance = llDistance;
    this.llDrinking = llDrinking;
    this.llEatingHabit = llEatingHabit;
    this.llFitness = llFitness;
    this.llOffDay = llOffDay;
    this.llPersonalInfo = llPersonalInfo;
    this.llPet = llPet;
    this.llSearchRelationship = llSearchRelationship;
    this.llSmoking = llSmoking;
    this.llUserIntro = llUserIntro;
    this.llUserJob = llUserJob;
    this.tvBloodType = tvBloodType;
    this.tvDrinking = tvDrinking;
    this.tvEatingHabit = tvEatingHabit;
    this.tvFitness = tvFitness;
    this.tvOffDay = tvOffDay;
    this.tvPet = tvPet;
    this.tvRelationship = tvRelationship;
    this.tvSmoking = tvSmoking;
    this.tvUserAge = tvUserAge;
    this.tvUserDistance = tvUserDistance;
    this.tvUserIntro = tvUserIntro;
    this.tvUserJob = tvUserJob;
    this.tvUserName = tvUserName;
    this.tvUserZodiacSign = tvUserZodiacSign;
    this.vp2Photos = vp2Photos;
  }

  /**
   * Fails on the first missing id in field order, so when several ids are gone only the first one
   * appears in the exception message. A view that is present but of the wrong class throws
   * ClassCastException on assignment instead.
   */
  @NonNull
  public static ActivityDatingUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Inside the labeled block, id always holds the id most recently looked up. A break therefore
    // leaves the failing id in place for the message built after the block.
    missingId: {
      id = R.id.datingPhotoIndicatorView;
      DatingPhotoIndicatorView datingPhotoIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (datingPhotoIndicatorView == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIconWork;
      ImageView ivIconWork = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWork == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.llBloodType;
      LinearLayout llBloodType = ViewBindings.findChildViewById(rootView, id);
      if (llBloodType == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llDrinking;
      LinearLayout llDrinking = ViewBindings.findChildViewById(rootView, id);
      if (llDrinking == null) {
        break missingId;
      }

      id = R.id.llEatingHabit;
      LinearLayout llEatingHabit = ViewBindings.findChildViewById(rootView, id);
      if (llEatingHabit == null) {
        break missingId;
      }

      id = R.id.llFitness;
      LinearLayout llFitness = ViewBindings.findChildViewById(rootView, id);
      if (llFitness == null) {
        break missingId;
      }

      id = R.id.llOffDay;
      LinearLayout llOffDay = ViewBindings.findChildViewById(rootView, id);
      if (llOffDay == null) {
        break missingId;
      }

      id = R.id.llPersonalInfo;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.llPet;
      LinearLayout llPet = ViewBindings.findChildViewById(rootView, id);
      if (llPet == null) {
        break missingId;
      }

      id = R.id.llSearchRelationship;
      LinearLayout llSearchRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRelationship == null) {
        break missingId;
      }

      id = R.id.llSmoking;
      LinearLayout llSmoking = ViewBindings.findChildViewById(rootView, id);
      if (llSmoking == null) {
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

      id = R.id.tvBloodType;
      TextView tvBloodType = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodType == null) {
        break missingId;
      }

      id = R.id.tvDrinking;
      TextView tvDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinking == null) {
        break missingId;
      }

      id = R.id.tvEatingHabit;
      TextView tvEatingHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvEatingHabit == null) {
        break missingId;
      }

      id = R.id.tvFitness;
      TextView tvFitness = ViewBindings.findChildViewById(rootView, id);
      if (tvFitness == null) {
        break missingId;
      }

      id = R.id.tvOffDay;
      TextView tvOffDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDay == null) {
        break missingId;
      }

      id = R.id.tvPet;
      TextView tvPet = ViewBindings.findChildViewById(rootView, id);
      if (tvPet == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tvSmoking;
      TextView tvSmoking = ViewBindings.findChildViewById(rootView, id);
      if (tvSmoking == null) {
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

      // The root is cast to LinearLayout without a check; bind called on another kind of view
      // throws ClassCastException here, after all the lookups have passed.
      return new ActivityDatingUserProfileBinding((LinearLayout) rootView, datingPhotoIndicatorView, flexboxLayout, ivBack, ivIconWork, ivOptions, llBloodType, llDistance, llDrinking, llEatingHabit, llFitness, llOffDay, llPersonalInfo, llPet, llSearchRelationship, llSmoking, llUserIntro, llUserJob, tvBloodType, tvDrinking, tvEatingHabit, tvFitness, tvOffDay, tvPet, tvRelationship, tvSmoking, tvUserAge, tvUserDistance, tvUserIntro, tvUserJob, tvUserName, tvUserZodiacSign, vp2Photos);
    }
    // getResourceName gives the package:type/name form of the failing id. The exception is a
    // NullPointerException, though nothing was dereferenced, so callers catching a missing view
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
