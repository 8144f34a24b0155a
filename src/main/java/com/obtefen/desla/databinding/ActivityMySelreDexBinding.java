/*
 * Binds the activity_my_dating_profile layout, exposing six views below a LinearLayout root: app
 * bar, fragment container, settings image, tab strip and two text views. The two inflate methods
 * inflate that layout and delegate to bind, which resolves the six ids one after another. bind
 * either builds the holder with all of them or throws for the first one it cannot find. Every
 * field is final and set once in the private constructor.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMySelreDexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPreview;

  /**
   * Same as calling the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityMySelreDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySelreDexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind expects; attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.activity_my_dating_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityMySelreDexBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView ivSettings, @NonNull TabLayout tabLayout, @NonNull TextView tvComplete,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.ivSettings = ivSettings;
    this.tabLayout = tabLayout;
    this.tvComplete = tvComplete;
    this.tvPreview = tvPreview;
  }

  @NonNull
  public static ActivityMySelreDexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a chain of nested checks: each null lookup breaks out to the
    // throw, leaving id set to the view that was missing. Reaching the return means all six were
    // found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      return new ActivityMySelreDexBinding((LinearLayout) rootView, appBarLayout,
          fragmentContainerView, ivSettings, tabLayout, tvComplete, tvPreview);
    }
    // If tvComplete is missing, tvPreview is never checked and the message names tvComplete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
