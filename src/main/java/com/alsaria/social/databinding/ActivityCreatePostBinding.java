/*
 * Gives typed access to the views of the activity_create_post layout by finding each one once,
 * when the binding is created. The inflate overloads build the view tree and pass its root to
 * bind, and bind may also be called on a root obtained some other way. bind resolves twenty-three
 * children by id, one after another, and returns a new instance only if none is missing; otherwise
 * it throws with the resource name of the first id it could not find. Besides platform and
 * AndroidX widgets, the fields include a FlexboxLayout and the app's own VoteOptionsView, which
 * are looked up the same way.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.alsaria.social.mvvm.view.post.VoteOptionsView;
import com.obtefen.gale.R;

/**
 * There is no public constructor, so bind is the only way to obtain an instance, and a caller
 * never sees a partly filled binding.
 */
public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type comes from the cast in bind, which requires the
   * layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor from a lookup that bind has
   * already checked against null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clReadingPermission;

  @NonNull
  public final EditText etPostContent;

  @NonNull
  public final EditText etPostTitle;

  @NonNull
  public final FrameLayout flFacilityTags;

  @NonNull
  public final FlexboxLayout flexboxLayoutFacilityTags;

  @NonNull
  public final ImageView ivAddVoteOptions;

  @NonNull
  public final ImageView ivReadingPermission;

  @NonNull
  public final ImageView ivReadingPermissionBadge;

  @NonNull
  public final ImageView ivUploadPhoto;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAuthorInfo;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llEmptyFacilityTag;

  @NonNull
  public final LinearLayout llImageUploaded;

  @NonNull
  public final LinearLayout llPostContent;

  @NonNull
  public final LinearLayout llVoteOptions;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPublish;

  /**
   * A view of the app's own class; the lookup in bind succeeds only if the view under this id is a
   * VoteOptionsView, and a view of a different class makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public final VoteOptionsView voteOptionsView;

  /**
   * Copies arguments to fields without validation; the parameter list has runs of adjacent views
   * of the same type, such as five ImageViews in a row, so the call in bind must keep this exact
   * order.
   */
  private ActivityCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clReadingPermission,
      @NonNull EditText etPostContent, @NonNull EditText etPostTitle,
      @NonNull FrameLayout flFacilityTags, @NonNull FlexboxLayout flexboxLayoutFacilityTags,
      @NonNull ImageView ivAddVoteOptions, @NonNull ImageView ivReadingPermission,
      @NonNull ImageView ivReadingPermissionBadge, @NonNull ImageView ivUploadPhoto,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llAuthorInfo,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llEmptyFacilityTag,
      @NonNull LinearLayout llImageUploaded, @NonNull LinearLayout llPostContent,
      @NonNull LinearLayout llVoteOptions, @NonNull RecyclerView rvImages,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCancel, @NonNull TextView tvCategory,
      @NonNull TextView tvPublish, @NonNull VoteOptionsView voteOptionsView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clReadingPermission = clReadingPermission;
    this.etPostContent = etPostContent;
    this.etPostTitle = etPostTitle;
    this.flFacilityTags = flFacilityTags;
    this.flexboxLayoutFacilityTags = flexboxLayoutFacilityTags;
    this.ivAddVoteOptions = ivAddVoteOptions;
    this.ivReadingPermission = ivReadingPermission;
    this.ivReadingPermissionBadge = ivReadingPermissionBadge;
    this.ivUploadPhoto = ivUploadPhoto;
    this.ivUserAvatar = ivUserAvatar;
    this.llAuthorInfo = llAuthorInfo;
    this.llCategory = llCategory;
    this.llEmptyFacilityTag = llEmptyFacilityTag;
    this.llImageUploaded = llImageUploaded;
    this.llPostContent = llPostContent;
    this.llVoteOptions = llVoteOptions;
    this.rvImages = rvImages;
    this.tvAuthorName = tvAuthorName;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvPublish = tvPublish;
    this.voteOptionsView = voteOptionsView;
  }

  /**
   * Covariant override of ViewBinding.getRoot, which lets callers use the root as a LinearLayout
   * directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attachment; without a parent, the root's layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root instead of parent, while
    // still letting parent supply matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent.
    return bind(root);
  }

  /**
   * Every id listed below must be present under rootView, and the order of the checks decides
   * which id the error names when several are missing.
   */
  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it still holds the id that failed.
    int id;
    // Each break leaves this block and lands on the error path; the only normal exit is the return
    // at its end.
    missingId: {
      id = R.id.appBarLayout;
      // Returns null when no descendant of rootView carries this id; rootView itself is never
      // matched.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clReadingPermission;
      ConstraintLayout clReadingPermission = ViewBindings.findChildViewById(rootView, id);
      if (clReadingPermission == null) {
        break missingId;
      }

      id = R.id.etPostContent;
      EditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      id = R.id.etPostTitle;
      EditText etPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPostTitle == null) {
        break missingId;
      }

      id = R.id.flFacilityTags;
      FrameLayout flFacilityTags = ViewBindings.findChildViewById(rootView, id);
      if (flFacilityTags == null) {
        break missingId;
      }

      id = R.id.flexboxLayoutFacilityTags;
      FlexboxLayout flexboxLayoutFacilityTags = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutFacilityTags == null) {
        break missingId;
      }

      id = R.id.ivAddVoteOptions;
      ImageView ivAddVoteOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVoteOptions == null) {
        break missingId;
      }

      id = R.id.ivReadingPermission;
      ImageView ivReadingPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingPermission == null) {
        break missingId;
      }

      id = R.id.ivReadingPermissionBadge;
      ImageView ivReadingPermissionBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingPermissionBadge == null) {
        break missingId;
      }

      id = R.id.ivUploadPhoto;
      ImageView ivUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPhoto == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llAuthorInfo;
      LinearLayout llAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorInfo == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llEmptyFacilityTag;
      LinearLayout llEmptyFacilityTag = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyFacilityTag == null) {
        break missingId;
      }

      id = R.id.llImageUploaded;
      LinearLayout llImageUploaded = ViewBindings.findChildViewById(rootView, id);
      if (llImageUploaded == null) {
        break missingId;
      }

      id = R.id.llPostContent;
      LinearLayout llPostContent = ViewBindings.findChildViewById(rootView, id);
      if (llPostContent == null) {
        break missingId;
      }

      id = R.id.llVoteOptions;
      LinearLayout llVoteOptions = ViewBindings.findChildViewById(rootView, id);
      if (llVoteOptions == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // This is the last lookup. For instance, with both rvImages and voteOptionsView absent, the
      // break after rvImages fires first and the message names rvImages.
      id = R.id.voteOptionsView;
      VoteOptionsView voteOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (voteOptionsView == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the LinearLayout cast of rootView is applied
      // here.
      return new ActivityCreatePostBinding((LinearLayout) rootView, appBarLayout, clReadingPermission,
          etPostContent, etPostTitle, flFacilityTags, flexboxLayoutFacilityTags, ivAddVoteOptions,
          ivReadingPermission, ivReadingPermissionBadge, ivUploadPhoto, ivUserAvatar, llAuthorInfo,
          llCategory, llEmptyFacilityTag, llImageUploaded, llPostContent, llVoteOptions, rvImages,
          tvAuthorName, tvCancel, tvCategory, tvPublish, voteOptionsView);
    }
    // Converts the numeric id to its full resource name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
