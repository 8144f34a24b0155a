/*
 * Holds typed references to the four child views of the fragment_dating_registration_gender_item
 * layout: an ImageView and three TextViews. Inflate overloads inflate the layout and pass its root
 * to bind, which finds ivBack, tvBtnNext, tvFemale and tvMale in that order. The first missing id
 * ends the search with a NullPointerException naming it, so the private constructor only runs with
 * all four views present and every field is non-null.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDatingRegistrationGenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * No parent is given, so the root is returned detached and the caller attaches getRoot() where
   * it is shown.
   */
  @NonNull
  public static FragmentDatingRegistrationGenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRegistrationGenderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null; attachment is left to attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_dating_registration_gender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDatingRegistrationGenderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvBtnNext, @NonNull TextView tvFemale, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBtnNext = tvBtnNext;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @NonNull
  public static FragmentDatingRegistrationGenderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failed lookup; if tvFemale is absent, tvMale is not searched
    // and the message names tvFemale.
    missingId: {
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

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // All four children were found; the root still has to be a LinearLayout for this cast to
      // succeed.
      return new FragmentDatingRegistrationGenderItemBinding((LinearLayout) rootView, ivBack, tvBtnNext, tvFemale, tvMale);
    }
    // Converts the failed numeric id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
