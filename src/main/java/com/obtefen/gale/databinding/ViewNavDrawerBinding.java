/*
 * Binds the views of the view_nav_drawer layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up every
 * required child ID in a fixed order, stops at the first one that is absent, and throws an
 * exception naming that ID. Only when all are found does it call the private constructor, whose
 * result holds the root LinearLayout plus one field per child and exposes the root through
 * getRoot.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.alsaria.shop.mvvm.view.mission.DrawerMissionEntryView;
import com.obtefen.desla.mvvm.view.main.DatingDrawerMenuItemView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so any binding a caller holds has every field set.
 */
public final class ViewNavDrawerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatingDrawerMenuItemView datingDrawerMenuItemView;

  @NonNull
  public final DrawerMissionEntryView drawerMissionEntryView;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final FlexboxLayout flReminderSection;

  @NonNull
  public final ImageView ivCheckIconForum;

  @NonNull
  public final ImageView ivCheckIconMain;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVendor;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llForum;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMyFavoriteEntry;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBucketDetail;

  @NonNull
  public final TextView tvNimda;

  @NonNull
  public final TextView tvPassWithExpiredHint;

  @NonNull
  public final TextView tvPersonalInfoHint;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that bind, which checks every view first, is the way instances are made; it only
   * stores the arguments.
   */
  private ViewNavDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull DatingDrawerMenuItemView datingDrawerMenuItemView,
      @NonNull DrawerMissionEntryView drawerMissionEntryView, @NonNull FrameLayout flBadge,
      @NonNull FlexboxLayout flReminderSection, @NonNull ImageView ivCheckIconForum,
      @NonNull ImageView ivCheckIconMain, @NonNull ImageView ivEdit, @NonNull ImageView ivSettings,
      @NonNull ImageView ivStudent, @NonNull ImageView ivUserAvatar, @NonNull ImageView ivVendor,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llFooter, @NonNull LinearLayout llForum,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llMain, @NonNull LinearLayout llMyFavoriteEntry,
      @NonNull LinearLayout llPersonalInfo, @NonNull TextView tvBadge, @NonNull TextView tvBucketDetail,
      @NonNull TextView tvNimda, @NonNull TextView tvPassWithExpiredHint, @NonNull TextView tvPersonalInfoHint,
      @NonNull TextView tvSurvey, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.datingDrawerMenuItemView = datingDrawerMenuItemView;
    this.drawerMissionEntryView = drawerMissionEntryView;
    this.flBadge = flBadge;
    this.flReminderSection = flReminderSection;
    this.ivCheckIconForum = ivCheckIconForum;
    this.ivCheckIconMain = ivCheckIconMain;
    this.ivEdit = ivEdit;
    this.ivSettings = ivSettings;
    this.ivStudent = ivStudent;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVendor = ivVendor;
    this.llBody = llBody;
    this.llFooter = llFooter;
    this.llForum = llForum;
    this.llHeader = llHeader;
    this.llMain = llMain;
    this.llMyFavoriteEntry = llMyFavoriteEntry;
    this.llPersonalInfo = llPersonalInfo;
    this.tvBadge = tvBadge;
    this.tvBucketDetail = tvBucketDetail;
    this.tvNimda = tvNimda;
    this.tvPassWithExpiredHint = tvPassWithExpiredHint;
    this.tvPersonalInfoHint = tvPersonalInfoHint;
    this.tvSurvey = tvSurvey;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the view given to bind, which on the inflate paths is the layout's own root rather
   * than the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
   * view is left unattached for the caller to add.
   */
  @NonNull
  public static ViewNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static ViewNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, because LayoutInflater returns
    // the parent when it attaches, while bind needs the inflated layout root; passing parent still
    // lets LayoutParams be built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.view_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already inside parent before bind runs its checks.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, such as one inflated earlier; the root
   * itself must be a LinearLayout.
   */
  @NonNull
  public static ViewNavDrawerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break from this labeled block skips the return and falls through to the exception below;
    // e.g. if flBadge is absent, id is still R.id.flBadge when the block exits and the later IDs
    // are never looked up.
    missingId: {
      id = R.id.datingDrawerMenuItemView;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // ID.
      DatingDrawerMenuItemView datingDrawerMenuItemView = ViewBindings.findChildViewById(rootView, id);
      if (datingDrawerMenuItemView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is reported.
      id = R.id.drawerMissionEntryView;
      DrawerMissionEntryView drawerMissionEntryView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMissionEntryView == null) {
        break missingId;
      }

      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.flReminderSection;
      FlexboxLayout flReminderSection = ViewBindings.findChildViewById(rootView, id);
      if (flReminderSection == null) {
        break missingId;
      }

      id = R.id.ivCheckIconForum;
      ImageView ivCheckIconForum = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIconForum == null) {
        break missingId;
      }

      id = R.id.ivCheckIconMain;
      ImageView ivCheckIconMain = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIconMain == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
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

      id = R.id.ivVendor;
      ImageView ivVendor = ViewBindings.findChildViewById(rootView, id);
      if (ivVendor == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llForum;
      LinearLayout llForum = ViewBindings.findChildViewById(rootView, id);
      if (llForum == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMyFavoriteEntry;
      LinearLayout llMyFavoriteEntry = ViewBindings.findChildViewById(rootView, id);
      if (llMyFavoriteEntry == null) {
        break missingId;
      }

      id = R.id.llPersonalInfo;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      // A view found under the right ID but of another type fails with a ClassCastException at the
      // typed assignment, not at the null check.
      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvBucketDetail;
      TextView tvBucketDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketDetail == null) {
        break missingId;
      }

      id = R.id.tvNimda;
      TextView tvNimda = ViewBindings.findChildViewById(rootView, id);
      if (tvNimda == null) {
        break missingId;
      }

      id = R.id.tvPassWithExpiredHint;
      TextView tvPassWithExpiredHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPassWithExpiredHint == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfoHint;
      TextView tvPersonalInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoHint == null) {
        break missingId;
      }

      id = R.id.tvSurvey;
      TextView tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      // Last required ID; getting past this check means every lookup succeeded.
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the child views were
      // already checked for null above.
      return new ViewNavDrawerBinding((LinearLayout) rootView, datingDrawerMenuItemView,
          drawerMissionEntryView, flBadge, flReminderSection, ivCheckIconForum, ivCheckIconMain,
          ivEdit, ivSettings, ivStudent, ivUserAvatar, ivVendor, llBody, llFooter, llForum,
          llHeader, llMain, llMyFavoriteEntry, llPersonalInfo, tvBadge, tvBucketDetail, tvNimda,
          tvPassWithExpiredHint, tvPersonalInfoHint, tvSurvey, tvUserName);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/tvSurvey, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so a layout lacking any view yields no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
