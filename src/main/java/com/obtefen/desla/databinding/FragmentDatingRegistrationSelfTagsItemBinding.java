/*
 * Holds typed references to the four child views of the
 * fragment_dating_registration_self_tags_item layout: a FlexboxLayout, an ImageView and two
 * TextViews. The inflate overloads inflate the layout and pass its root to bind, which searches
 * flexboxLayout, ivBack, tvBtnNext and tvTitle in that order. The first missing id ends the search
 * with a NullPointerException naming it; otherwise the private constructor stores all four, so
 * none of the public fields is null.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDatingRegistrationSelfTagsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout from the Google flexbox library; bind only finds it, and any child views it
   * holds are left to the caller to add.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Inflates without a parent, so the root is detached and the caller attaches getRoot() where it
   * is shown.
   */
  @NonNull
  public static FragmentDatingRegistrationSelfTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRegistrationSelfTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given; attachment is left to attachToParent, which needs
    // parent to be non-null when true.
    View root = inflater.inflate(R.layout.fragment_dating_registration_self_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDatingRegistrationSelfTagsItemBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivBack, @NonNull TextView tvBtnNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.ivBack = ivBack;
    this.tvBtnNext = tvBtnNext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDatingRegistrationSelfTagsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view; if tvBtnNext is missing, tvTitle is
    // not searched and the message names tvBtnNext.
    missingId: {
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

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; the cast still requires the root of the layout to be a
      // LinearLayout.
      return new FragmentDatingRegistrationSelfTagsItemBinding((LinearLayout) rootView, flexboxLayout, ivBack, tvBtnNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
