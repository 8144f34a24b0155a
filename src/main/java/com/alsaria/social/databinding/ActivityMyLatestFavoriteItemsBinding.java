/*
 * Connects the activity_my_latest_favorite_items layout to typed fields for its app bar, fragment
 * container and back image. inflate builds the tree from that resource and always ends in bind,
 * which requires all three IDs under a LinearLayout root before calling the private constructor,
 * so every field of a returned instance is non-null.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

public final class ActivityMyLatestFavoriteItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public static ActivityMyLatestFavoriteItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent without attaching lets layout parameters be built for it; attaching
   * happens only through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMyLatestFavoriteItemsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_latest_favorite_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityMyLatestFavoriteItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityMyLatestFavoriteItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null ends the block with id still set to that
    // view's ID; a layout lacking ivBack is reported as missing ivBack only after the other two
    // were found.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityMyLatestFavoriteItemsBinding((LinearLayout) rootView, appBarLayout,
          fragmentContainerView, ivBack);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
