/*
 * Binds the fragment_dating_registration_dating_info_item layout to nine typed views under a
 * LinearLayout root: an app bar, two ImageViews, a LinearLayout, a RecyclerView and four
 * TextViews. inflate creates the tree without attaching, optionally adds it to a parent, then
 * calls bind. bind resolves every child by ID and either returns a fully populated binding or
 * throws, naming the first missing ID.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only; reading a field does no lookup, so the values stay those found when bind
 * ran.
 */
public final class FragmentDatingRegistrationDatingInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEditingButtons;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvBtnClear;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * No checks here; non-null arguments rest on bind, the only caller of this private constructor.
   */
  private FragmentDatingRegistrationDatingInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEditingButtons, @NonNull RecyclerView rvInfo,
      @NonNull TextView tvBtnClear, @NonNull TextView tvBtnNext, @NonNull TextView tvBtnOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llEditingButtons = llEditingButtons;
    this.rvInfo = rvInfo;
    this.tvBtnClear = tvBtnClear;
    this.tvBtnNext = tvBtnNext;
    this.tvBtnOk = tvBtnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRegistrationDatingInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's XML layout params are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingRegistrationDatingInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; passing parent
    // still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.fragment_dating_registration_dating_info_item, parent, false);
    // Attaching with a null parent throws NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingRegistrationDatingInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break from any check leaves the failed ID
    // for the code after the block; with ivClose and tvTitle both missing, only ivClose is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEditingButtons;
      LinearLayout llEditingButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditingButtons == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      // A view with this ID that is not a RecyclerView throws ClassCastException here rather than
      // taking the missing-view path.
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvBtnClear;
      TextView tvBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnClear == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tvBtnOk;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout, with all children present,
      // fails with ClassCastException.
      return new FragmentDatingRegistrationDatingInfoItemBinding((LinearLayout) rootView, appBarLayout,
          ivBack, ivClose, llEditingButtons, rvInfo, tvBtnClear, tvBtnNext, tvBtnOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
