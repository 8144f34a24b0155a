/*
 * Gives typed access to the views of one layout: a LinearLayout root and forty-nine required
 * children, made up of text inputs, frames, images, rows, one list, labels and dividers. Creation
 * runs inflate, then bind, then the private constructor. bind checks the ids one at a time and
 * stops at the first one with no matching view, throwing an exception that names it, so a returned
 * binding always has every field set. The class keeps no other state and does no work after
 * construction; it only hands out the references it found.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every reference is final and set once. The only public ways to get an instance are the static
 * inflate and bind methods.
 */
public final class ActivityEditMySocialProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the children, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are grouped by widget type and sorted by name within each group. The constructor's
   * parameters and bind's lookups use the same order, so that order also decides which id an error
   * reports when several views are missing.
   */
  @NonNull
  public final EditText etUserBio;

  @NonNull
  public final EditText etUserLink;

  @NonNull
  public final EditText etUserName;

  /**
   * The three FrameLayout fields only require FrameLayout, so any FrameLayout subclass carrying a
   * matching id also passes the cast in bind.
   */
  @NonNull
  public final FrameLayout flNotCertifiedDepartment;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final FrameLayout flUserCover;

  /**
   * The ImageView group includes Lock and Next pairs for AlmaMater, Department, Facility and
   * Position. bind demands every one of them, so a layout that lacks any single image cannot be
   * bound.
   */
  @NonNull
  public final ImageView ivAlmaMaterLock;

  @NonNull
  public final ImageView ivAlmaMaterNext;

  @NonNull
  public final ImageView ivDepartmentLock;

  @NonNull
  public final ImageView ivDepartmentNext;

  @NonNull
  public final ImageView ivFacilityLock;

  @NonNull
  public final ImageView ivFacilityNext;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivNotCertified;

  @NonNull
  public final ImageView ivPositionLock;

  @NonNull
  public final ImageView ivPositionNext;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarBackground;

  @NonNull
  public final ImageView ivUserCover;

  @NonNull
  public final ImageView ivVendor;

  /**
   * Nine LinearLayout rows follow, llCalraBex among them. Each must be a LinearLayout or a
   * subclass in the XML, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout llAlmaMater;

  @NonNull
  public final LinearLayout llCalraBex;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llDepartmentAndSpecialty;

  @NonNull
  public final LinearLayout llFacility;

  @NonNull
  public final LinearLayout llGoSpecialtyReview;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final LinearLayout llSpecialty;

  @NonNull
  public final LinearLayout llUserBirthDay;

  /**
   * Only the RecyclerView type is checked; the binding sets no adapter or other state on it.
   */
  @NonNull
  public final RecyclerView rvSpecialty;

  /**
   * TextView is the largest group, with fourteen fields. Because EditText extends TextView, an
   * EditText carrying one of these ids would also pass the cast.
   */
  @NonNull
  public final TextView tvAlmaMater;

  @NonNull
  public final TextView tvAlmaMaterTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvCharacterHint;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvFacilityTitle;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNotCertifiedDepartment;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvPublish;

  /**
   * The dividers are typed as plain View, so bind accepts any widget class for these four ids;
   * only their absence can make bind fail.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  /**
   * Same as inflate(inflater, null, false). With no parent, layout parameters declared on the root
   * element in the XML are not applied, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityEditMySocialProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the LinearLayout type without a
   * cast. The returned view is the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching even when attachToParent is true. Otherwise the inflater would
   * return parent instead of the new root, and bind would search the wrong view; the root is added
   * by hand afterwards. Passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityEditMySocialProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_my_social_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityEditMySocialProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUserBio, @NonNull EditText etUserLink, @NonNull EditText etUserName,
      @NonNull FrameLayout flNotCertifiedDepartment, @NonNull FrameLayout flUserAvatar,
      @NonNull FrameLayout flUserCover, @NonNull ImageView ivAlmaMaterLock,
      @NonNull ImageView ivAlmaMaterNext, @NonNull ImageView ivDepartmentLock,
      @NonNull ImageView ivDepartmentNext, @NonNull ImageView ivFacilityLock,
      @NonNull ImageView ivFacilityNext, @NonNull ImageView ivLock,
      @NonNull ImageView ivNotCertified, @NonNull ImageView ivPositionLock,
      @NonNull ImageView ivPositionNext, @NonNull ImageView ivStudent,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView ivUserAvatarBackground,
      @NonNull ImageView ivUserCover, @NonNull ImageView ivVendor, @NonNull LinearLayout llAlmaMater,
      @NonNull LinearLayout llCalraBex, @NonNull LinearLayout llDepartment,
      @NonNull LinearLayout llDepartmentAndSpecialty, @NonNull LinearLayout llFacility,
      @NonNull LinearLayout llGoSpecialtyReview, @NonNull LinearLayout llPosition,
      @NonNull LinearLayout llSpecialty, @NonNull LinearLayout llUserBirthDay,
      @NonNull RecyclerView rvSpecialty, @NonNull TextView tvAlmaMater,
      @NonNull TextView tvAlmaMaterTitle, @NonNull TextView tvBirthday, @NonNull TextView tvCancel,
      @NonNull TextView tvCharacter, @NonNull TextView tvCharacterHint,
      @NonNull TextView tvDepartmentTitle, @NonNull TextView tvFacility,
      @NonNull TextView tvFacilityTitle, @NonNull TextView tvGender,
      @NonNull TextView tvNotCertifiedDepartment, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionTitle, @NonNull TextView tvPublish, @NonNull View vDivider1,
      @NonNull View vDivider2, @NonNull View vDivider3, @NonNull View vDivider4) {
    // Assignments only: no listener, text or visibility is touched, so each view keeps the state
    // the inflated XML gave it.
    this.rootView = rootView;
    this.etUserBio = etUserBio;
    this.etUserLink = etUserLink;
    this.etUserName = etUserName;
    this.flNotCertifiedDepartment = flNotCertifiedDepartment;
    this.flUserAvatar = flUserAvatar;
    this.flUserCover = flUserCover;
    this.ivAlmaMaterLock = ivAlmaMaterLock;
    this.ivAlmaMaterNext = ivAlmaMaterNext;
    this.ivDepartmentLock = ivDepartmentLock;
    this.ivDepartmentNext = ivDepartmentNext;
    this.ivFacilityLock = ivFacilityLock;
    this.ivFacilityNext = ivFacilityNext;
    this.ivLock = ivLock;
    this.ivNotCertified = ivNotCertified;
    this.ivPositionLock = ivPositionLock;
    this.ivPositionNext = ivPositionNext;
    this.ivStudent = ivStudent;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBackground = ivUserAvatarBackground;
    this.ivUserCover = ivUserCover;
    this.ivVendor = ivVendor;
    this.llAlmaMater = llAlmaMater;
    this.llCalraBex = llCalraBex;
    this.llDepartment = llDepartment;
    this.llDepartmentAndSpecialty = llDepartmentAndSpecialty;
    this.llFacility = llFacility;
    this.llGoSpecialtyReview = llGoSpecialtyReview;
    this.llPosition = llPosition;
    this.llSpecialty = llSpecialty;
    this.llUserBirthDay = llUserBirthDay;
    this.rvSpecialty = rvSpecialty;
    this.tvAlmaMater = tvAlmaMater;
    this.tvAlmaMaterTitle = tvAlmaMaterTitle;
    this.tvBirthday = tvBirthday;
    this.tvCancel = tvCancel;
    this.tvCharacter = tvCharacter;
    this.tvCharacterHint = tvCharacterHint;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvFacility = tvFacility;
    this.tvFacilityTitle = tvFacilityTitle;
    this.tvGender = tvGender;
    this.tvNotCertifiedDepartment = tvNotCertifiedDepartment;
    this.tvPosition = tvPosition;
    this.tvPositionTitle = tvPositionTitle;
    this.tvPublish = tvPublish;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
  }

  @NonNull
  public static ActivityEditMySocialProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // turned into a resource name below.
    int id;
    // Each lookup stores its id first and then tests the result. break missingId leaves the block
    // with id pointing at the failed lookup; the return is reached only once all forty-nine
    // children are found.
    missingId: {
      id = R.id.etUserBio;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. An id placed on the root element would therefore not be found here.
      EditText etUserBio = ViewBindings.findChildViewById(rootView, id);
      if (etUserBio == null) {
        break missingId;
      }

      id = R.id.etUserLink;
      EditText etUserLink = ViewBindings.findChildViewById(rootView, id);
      if (etUserLink == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.flNotCertifiedDepartment;
      FrameLayout flNotCertifiedDepartment = ViewBindings.findChildViewById(rootView, id);
      if (flNotCertifiedDepartment == null) {
        break missingId;
      }

      id = R.id.flUserAvatar;
      FrameLayout flUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.flUserCover;
      FrameLayout flUserCover = ViewBindings.findChildViewById(rootView, id);
      if (flUserCover == null) {
        break missingId;
      }

      // The images are checked in name order. For example, a layout with every earlier view but no
      // ivDepartmentNext fails at that lookup after nine successful ones: three inputs, three
      // frames and three images.
      id = R.id.ivAlmaMaterLock;
      ImageView ivAlmaMaterLock = ViewBindings.findChildViewById(rootView, id);
      if (ivAlmaMaterLock == null) {
        break missingId;
      }

      id = R.id.ivAlmaMaterNext;
      ImageView ivAlmaMaterNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAlmaMaterNext == null) {
        break missingId;
      }

      id = R.id.ivDepartmentLock;
      ImageView ivDepartmentLock = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentLock == null) {
        break missingId;
      }

      id = R.id.ivDepartmentNext;
      ImageView ivDepartmentNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentNext == null) {
        break missingId;
      }

      id = R.id.ivFacilityLock;
      ImageView ivFacilityLock = ViewBindings.findChildViewById(rootView, id);
      if (ivFacilityLock == null) {
        break missingId;
      }

      id = R.id.ivFacilityNext;
      ImageView ivFacilityNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFacilityNext == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivNotCertified;
      ImageView ivNotCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivNotCertified == null) {
        break missingId;
      }

      id = R.id.ivPositionLock;
      ImageView ivPositionLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionLock == null) {
        break missingId;
      }

      id = R.id.ivPositionNext;
      ImageView ivPositionNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionNext == null) {
        break missingId;
      }

      id = R.id.ivStudent;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarBackground;
      ImageView ivUserAvatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarBackground == null) {
        break missingId;
      }

      id = R.id.ivUserCover;
      ImageView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = R.id.ivVendor;
      ImageView ivVendor = ViewBindings.findChildViewById(rootView, id);
      if (ivVendor == null) {
        break missingId;
      }

      // LinearLayout lookups start here. The generic call casts its result without a check, so a
      // view with this id but a different class fails with ClassCastException on this line; it
      // does not produce null.
      id = R.id.llAlmaMater;
      LinearLayout llAlmaMater = ViewBindings.findChildViewById(rootView, id);
      if (llAlmaMater == null) {
        break missingId;
      }

      id = R.id.llCalraBex;
      LinearLayout llCalraBex = ViewBindings.findChildViewById(rootView, id);
      if (llCalraBex == null) {
        break missingId;
      }

      id = R.id.llDepartment;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.llDepartmentAndSpecialty;
      LinearLayout llDepartmentAndSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (llDepartmentAndSpecialty == null) {
        break missingId;
      }

      id = R.id.llFacility;
      LinearLayout llFacility = ViewBindings.findChildViewById(rootView, id);
      if (llFacility == null) {
        break missingId;
      }

      id = R.id.llGoSpecialtyReview;
      LinearLayout llGoSpecialtyReview = ViewBindings.findChildViewById(rootView, id);
      if (llGoSpecialtyReview == null) {
        break missingId;
      }

      id = R.id.llPosition;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.llSpecialty;
      LinearLayout llSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialty == null) {
        break missingId;
      }

      id = R.id.llUserBirthDay;
      LinearLayout llUserBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (llUserBirthDay == null) {
        break missingId;
      }

      // rvSpecialty is the 31st child checked. Reaching it means every text input, frame, image
      // and row before it was found.
      id = R.id.rvSpecialty;
      RecyclerView rvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialty == null) {
        break missingId;
      }

      id = R.id.tvAlmaMater;
      TextView tvAlmaMater = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmaMater == null) {
        break missingId;
      }

      id = R.id.tvAlmaMaterTitle;
      TextView tvAlmaMaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmaMaterTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvCharacterHint;
      TextView tvCharacterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterHint == null) {
        break missingId;
      }

      id = R.id.tvDepartmentTitle;
      TextView tvDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tvFacility;
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }

      id = R.id.tvFacilityTitle;
      TextView tvFacilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityTitle == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNotCertifiedDepartment;
      TextView tvNotCertifiedDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCertifiedDepartment == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionTitle;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Last group: the four dividers are checked in numeric order, 1 to 4. vDivider4 is the final
      // lookup before the constructor call.
      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.vDivider3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.vDivider4;
      View vDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider4 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many neighbours
      // share a type, so swapping two ImageViews or two TextViews would still compile and assign
      // the wrong view to a field.
      return new ActivityEditMySocialProfileBinding((LinearLayout) rootView, etUserBio, etUserLink,
          etUserName, flNotCertifiedDepartment, flUserAvatar, flUserCover, ivAlmaMaterLock,
          ivAlmaMaterNext, ivDepartmentLock, ivDepartmentNext, ivFacilityLock, ivFacilityNext,
          ivLock, ivNotCertified, ivPositionLock, ivPositionNext, ivStudent, ivUserAvatar,
          ivUserAvatarBackground, ivUserCover, ivVendor, llAlmaMater, llCalraBex, llDepartment,
          llDepartmentAndSpecialty, llFacility, llGoSpecialtyReview, llPosition, llSpecialty,
          llUserBirthDay, rvSpecialty, tvAlmaMater, tvAlmaMaterTitle, tvBirthday, tvCancel,
          tvCharacter, tvCharacterHint, tvDepartmentTitle, tvFacility, tvFacilityTitle, tvGender,
          tvNotCertifiedDepartment, tvPosition, tvPositionTitle, tvPublish, vDivider1, vDivider2,
          vDivider3, vDivider4);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing vDivider3
    // produces a message ending in :id/vDivider3.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException thrown from bind, and through it from both
    // inflate overloads. A mismatched layout therefore surfaces when the binding is created, not
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
