/*
 * Binds the fragment_dating_registration_birth_date_item layout, a LinearLayout root holding an
 * app bar, an ImageView, an EditText and a TextView. inflate creates the tree and passes its root
 * to bind, which looks up all four children by ID and throws, naming the first one it cannot find.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDatingRegistrationBirthDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etBirthDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBtnNext;

  private FragmentDatingRegistrationBirthDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText etBirthDate, @NonNull ImageView ivBack,
      @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etBirthDate = etBirthDate;
    this.ivBack = ivBack;
    this.tvBtnNext = tvBtnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRegistrationBirthDateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingRegistrationBirthDateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; with attachToParent true the root
    // is added to parent afterwards, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_dating_registration_birth_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingRegistrationBirthDateItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, appBarLayout, etBirthDate, ivBack, tvBtnNext, and stop
    // at the first null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      // etBirthDate must be an EditText or a subclass; any other view type with this ID throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      EditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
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

      return new FragmentDatingRegistrationBirthDateItemBinding((LinearLayout) rootView, appBarLayout,
          etBirthDate, ivBack, tvBtnNext);
    }
    // The exception names the resource of the failed lookup, for instance the etBirthDate ID when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
