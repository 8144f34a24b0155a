/*
 * Holds direct references to the social profile layout's views, so callers read fields instead of
 * searching the view tree each time. Either inflate overload builds the tree from
 * R.layout.fragment_social_profile and passes its root to bind. bind looks up each required child
 * in turn and calls the private constructor only after all twenty-three lookups succeed, so every
 * instance holds a non-null field for each view. The layout's root must be a LinearLayout, and
 * getRoot returns it.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class FragmentSocialProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot, which is the
   * ViewBinding contract's way to get it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivSuperLike;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarBackground;

  @NonNull
  public final ImageView ivUserCover;

  /**
   * Found by the ID linearLayout beneath the root, so it is a descendant view and not the root
   * LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAlmaMater;

  @NonNull
  public final LinearLayout llCalraBex;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final LinearLayout llFacility;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSuperLikeScore;

  /**
   * Looked up under the resource ID rv_specialty. The field name differs from the ID, so a search
   * of the layout must use the underscored form.
   */
  @NonNull
  public final RecyclerView rvSpecialty;

  @NonNull
  public final TextView tvAlmaMater;

  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSuperLike;

  @NonNull
  public final TextView tvUserBio;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores references and checks nothing. Callers outside the class can't reach it, so the
   * non-null guarantee rests on bind having found every view first.
   */
  private FragmentSocialProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flUserAvatar, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView ivBack, @NonNull ImageView ivOptions, @NonNull ImageView ivSuperLike,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView ivUserAvatarBackground,
      @NonNull ImageView ivUserCover, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llAlmaMater, @NonNull LinearLayout llCalraBex,
      @NonNull LinearLayout llDepartment, @NonNull LinearLayout llEditInfo,
      @NonNull LinearLayout llFacility, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llSuperLikeScore, @NonNull RecyclerView rvSpecialty,
      @NonNull TextView tvAlmaMater, @NonNull TextView tvFacility, @NonNull TextView tvPosition,
      @NonNull TextView tvSuperLike, @NonNull TextView tvUserBio, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flUserAvatar = flUserAvatar;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.ivOptions = ivOptions;
    this.ivSuperLike = ivSuperLike;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBackground = ivUserAvatarBackground;
    this.ivUserCover = ivUserCover;
    this.linearLayout = linearLayout;
    this.llAlmaMater = llAlmaMater;
    this.llCalraBex = llCalraBex;
    this.llDepartment = llDepartment;
    this.llEditInfo = llEditInfo;
    this.llFacility = llFacility;
    this.llMessage = llMessage;
    this.llSuperLikeScore = llSuperLikeScore;
    this.rvSpecialty = rvSpecialty;
    this.tvAlmaMater = tvAlmaMater;
    this.tvFacility = tvFacility;
    this.tvPosition = tvPosition;
    this.tvSuperLike = tvSuperLike;
    this.tvUserBio = tvUserBio;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add
   * getRoot to a parent itself.
   */
  @NonNull
  public static FragmentSocialProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. Attaching is left to the next step,
    // so it happens only when requested.
    View root = inflater.inflate(R.layout.fragment_social_profile, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step writes it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. Only a
    // pass through every check reaches the return inside it.
    missingId: {
      id = R.id.flUserAvatar;
      // findChildViewById searches beneath rootView and yields null when no view there carries the
      // ID.
      FrameLayout flUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivSuperLike;
      ImageView ivSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperLike == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      id = R.id.llEditInfo;
      LinearLayout llEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.llFacility;
      LinearLayout llFacility = ViewBindings.findChildViewById(rootView, id);
      if (llFacility == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llSuperLikeScore;
      LinearLayout llSuperLikeScore = ViewBindings.findChildViewById(rootView, id);
      if (llSuperLikeScore == null) {
        break missingId;
      }

      id = R.id.rv_specialty;
      RecyclerView rvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialty == null) {
        break missingId;
      }

      id = R.id.tvAlmaMater;
      TextView tvAlmaMater = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmaMater == null) {
        break missingId;
      }

      id = R.id.tvFacility;
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvSuperLike;
      TextView tvSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperLike == null) {
        break missingId;
      }

      id = R.id.tvUserBio;
      TextView tvUserBio = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBio == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new FragmentSocialProfileBinding((LinearLayout) rootView, flUserAvatar,
          fragmentContainerView, ivBack, ivOptions, ivSuperLike, ivUserAvatar,
          ivUserAvatarBackground, ivUserCover, linearLayout, llAlmaMater, llCalraBex,
          llDepartment, llEditInfo, llFacility, llMessage, llSuperLikeScore, rvSpecialty,
          tvAlmaMater, tvFacility, tvPosition, tvSuperLike, tvUserBio, tvUserName);
    }
    // Worked case: if ivBack is absent, id still holds R.id.ivBack, getResourceName returns a name
    // of the form package:id/ivBack, and the message reports that entry. Views after it are never
    // checked, so only the first missing one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
