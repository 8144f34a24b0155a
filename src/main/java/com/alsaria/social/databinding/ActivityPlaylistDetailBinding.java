/*
 * Connects the activity_playlist_detail layout to typed fields for its app bar, content area, back
 * and options images, private-playlist badge, list view, and count and name texts. inflate builds
 * the view tree from that resource and always passes it to bind, which checks eight required IDs
 * in field order and calls the private constructor only when all are present. An instance
 * therefore never holds a null view, and getRoot gives back the LinearLayout root that was bound.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

public final class ActivityPlaylistDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout llPrivatePlaylistBadge;

  @NonNull
  public final RecyclerView rvPlaylistEntity;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPlaylistName;

  /**
   * Inflates with no parent, so no container supplies layout parameters and the root is left
   * unattached.
   */
  @NonNull
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is given to inflate only for layout parameters; attaching is done separately by addView
   * when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityPlaylistDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivOptions,
      @NonNull LinearLayout llPrivatePlaylistBadge, @NonNull RecyclerView rvPlaylistEntity,
      @NonNull TextView tvCount, @NonNull TextView tvPlaylistName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivOptions = ivOptions;
    this.llPrivatePlaylistBadge = llPrivatePlaylistBadge;
    this.rvPlaylistEntity = rvPlaylistEntity;
    this.tvCount = tvCount;
    this.tvPlaylistName = tvPlaylistName;
  }

  @NonNull
  public static ActivityPlaylistDetailBinding bind(@NonNull View rootView) {
    int id;
    // Setting id just before each lookup means a break leaves it on the first absent view: if the
    // layout has ivBack but not ivOptions, id ends as R.id.ivOptions and the badge, list and text
    // views are not looked up.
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

      id = R.id.llPrivatePlaylistBadge;
      LinearLayout llPrivatePlaylistBadge = ViewBindings.findChildViewById(rootView, id);
      if (llPrivatePlaylistBadge == null) {
        break missingId;
      }

      id = R.id.rvPlaylistEntity;
      RecyclerView rvPlaylistEntity = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylistEntity == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPlaylistName;
      TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      // Reaching this point means all eight views were found; the cast further requires the root
      // to be a LinearLayout.
      return new ActivityPlaylistDetailBinding((LinearLayout) rootView, appBarLayout, clContent,
          ivBack, ivOptions, llPrivatePlaylistBadge, rvPlaylistEntity, tvCount, tvPlaylistName);
    }
    // The failing ID is turned into its resource name so the message identifies the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
