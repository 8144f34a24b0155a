/*
 * Connects the activity_my_favorite layout to typed fields: inflate builds the view tree from that
 * resource and hands it to bind, which looks up six required child views by ID and passes them to
 * a private constructor. Only bind reaches that constructor, and only after every lookup has
 * succeeded, so each public field of an instance is non-null and getRoot returns the LinearLayout
 * at the top of the tree. A failed lookup creates no instance and ends in an exception naming the
 * first missing ID.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

public final class ActivityMyFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CardView cvGoAllLatestFavorite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLatestFavoriteItems;

  @NonNull
  public final RecyclerView rvPlaylist;

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true the root is added
   * afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityMyFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContent,
      @NonNull CardView cvGoAllLatestFavorite, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvLatestFavoriteItems, @NonNull RecyclerView rvPlaylist) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContent = clContent;
    this.cvGoAllLatestFavorite = cvGoAllLatestFavorite;
    this.ivBack = ivBack;
    this.rvLatestFavoriteItems = rvLatestFavoriteItems;
    this.rvPlaylist = rvPlaylist;
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it holding the ID that was not
    // found: if appBarLayout is found but clContent is not, the block exits with id equal to
    // R.id.clContent and the later views are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cvGoAllLatestFavorite;
      CardView cvGoAllLatestFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cvGoAllLatestFavorite == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvLatestFavoriteItems;
      RecyclerView rvLatestFavoriteItems = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestFavoriteItems == null) {
        break missingId;
      }

      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      return new ActivityMyFavoriteBinding((LinearLayout) rootView, appBarLayout, clContent,
          cvGoAllLatestFavorite, ivBack, rvLatestFavoriteItems, rvPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
