/*
 * Connects the activity_news_video_viewer layout to typed fields for its app bar, player
 * containers, ExoPlayer PlayerView, scrolling text area and title. inflate builds the tree from
 * that resource and passes it to bind, which looks up eight required child views in field order
 * and builds an instance only when all are found, so each public field is non-null. The root
 * returned by getRoot is the LinearLayout the layout starts with, and the class only holds
 * references: it sets up no player and no text itself.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

public final class ActivityNewsVideoViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A null parent means the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static ActivityNewsVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly; the root is added to parent by addView only when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static ActivityNewsVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityNewsVideoViewerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clPlayer,
      @NonNull PlayerView exoPlayerView, @NonNull FrameLayout flPlayer, @NonNull ImageView ivBack,
      @NonNull ScrollView svContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clPlayer = clPlayer;
    this.exoPlayerView = exoPlayerView;
    this.flPlayer = flPlayer;
    this.ivBack = ivBack;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNewsVideoViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so on a break id names the missing view; with
    // clPlayer present but exoPlayerView absent, the message reports exoPlayerView, and flPlayer
    // through tvTitle are not searched.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type would fail here
      // with ClassCastException.
      return new ActivityNewsVideoViewerBinding((LinearLayout) rootView, appBarLayout, clPlayer,
          exoPlayerView, flPlayer, ivBack, svContent, tvContent, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
