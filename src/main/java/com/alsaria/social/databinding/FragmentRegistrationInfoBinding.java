/*
 * Gives typed access to the fragment_registration_info layout: a FragmentContainerView, an
 * ImageView, a ProgressBar and a TextView under a LinearLayout root. bind does the lookups in that
 * order and stops at the first missing id with an exception naming it. Both inflate overloads
 * finish by calling bind on the newly inflated root.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.fragment.app.FragmentContainerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The view under this id must be a ProgressBar or a subclass of it, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar linearProgressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public static FragmentRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentRegistrationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivBack,
      @NonNull ProgressBar linearProgressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.linearProgressBar = linearProgressBar;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static FragmentRegistrationInfoBinding bind(@NonNull View rootView) {
    int id;
    // id doubles as the error cursor: each step overwrites it before the lookup, so after a
    // missing linearProgressBar it still names linearProgressBar, not tvProgress.
    missingId: {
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

      id = R.id.linearProgressBar;
      ProgressBar linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Because the cast happens here, a bound view that is not a LinearLayout fails only after
      // all four children were found.
      return new FragmentRegistrationInfoBinding((LinearLayout) rootView, fragmentContainerView,
          ivBack, linearProgressBar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
