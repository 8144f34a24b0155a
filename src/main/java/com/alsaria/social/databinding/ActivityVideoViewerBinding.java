/*
 * Gives typed access to the video viewer layout: the app bar, two player containers, the player
 * view and a close icon. Callers get an instance from inflate, which inflates
 * activity_video_viewer and passes its root to bind, or from bind on an existing view. bind checks
 * the five ids in declaration order and throws on the first one absent.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clPlayer;

  /**
   * Player view from the ExoPlayer UI library; the layout must contain one with id exoPlayerView
   * or bind fails.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView ivClose;

  private ActivityVideoViewerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clPlayer,
      @NonNull PlayerView exoPlayerView, @NonNull FrameLayout flPlayer,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clPlayer = clPlayer;
    this.exoPlayerView = exoPlayerView;
    this.flPlayer = flPlayer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root itself; attaching, when asked, is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup writes id before testing, so after any break the code below reports exactly the
    // view that failed. With both clPlayer and ivClose absent, the message names clPlayer.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clPlayer;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.flPlayer;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new ActivityVideoViewerBinding((LinearLayout) rootView, appBarLayout, clPlayer,
          exoPlayerView, flPlayer, ivClose);
    }
    // Resolves the integer id to its resource name, so the thrown NullPointerException names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
