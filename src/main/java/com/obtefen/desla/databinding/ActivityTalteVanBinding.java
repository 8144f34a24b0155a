/*
 * Binds the layout with the fragment container to seven public view fields and its LinearLayout
 * root. Both inflate overloads inflate the layout and pass it to bind. bind checks each id beneath
 * the root in field order and builds the binding only when all seven are found. Otherwise it
 * throws with the name of the first missing id.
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

import androidx.fragment.app.FragmentContainerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTalteVanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUserAvatar;

  /**
   * Only the container view is held here; whatever fragment it shows is managed by the fragment
   * manager, not by this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserExposure;

  @NonNull
  public static ActivityTalteVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalteVanBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always receives the layout's own root. When
    // attachToParent is true the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_talte_van, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityTalteVanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flUserAvatar, @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivPro, @NonNull ImageView ivUserAvatar, @NonNull TextView tvUserExposure) {
    this.rootView = rootView;
    this.flUserAvatar = flUserAvatar;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivPro = ivPro;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserExposure = tvUserExposure;
  }

  @NonNull
  public static ActivityTalteVanBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the failing lookup; the return inside the block is
    // reached only if every lookup succeeds.
    missingId: {
      id = R.id.flUserAvatar;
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

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivPro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserExposure;
      TextView tvUserExposure = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExposure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, and the arguments must keep the
      // constructor's order, since four of them are ImageViews that the compiler cannot tell
      // apart.
      return new ActivityTalteVanBinding((LinearLayout) rootView, flUserAvatar, fragmentContainerView, ivBack, ivFilter, ivPro, ivUserAvatar, tvUserExposure);
    }
    // The id is turned into its package:type/name form for the message, and the failure surfaces
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
