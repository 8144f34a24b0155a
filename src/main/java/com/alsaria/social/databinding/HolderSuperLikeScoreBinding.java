/*
 * Binds the holder_super_like_score layout to five child views, two ImageViews and three
 * TextViews, under a LinearLayout root that also serves as llRoot. inflate creates the layout and
 * passes its root to bind. bind looks up each child by id in a fixed order and builds the instance
 * only if all of them are found; otherwise it throws, naming the first missing id. Callers then
 * read the public final fields directly, and getRoot returns the same view as llRoot.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderSuperLikeScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuperLike;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAuthorDepartment;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvSuperLikeScore;

  private HolderSuperLikeScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuperLike,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAuthorDepartment, @NonNull TextView tvAuthorName,
      @NonNull TextView tvSuperLikeScore) {
    this.rootView = rootView;
    this.ivSuperLike = ivSuperLike;
    this.ivUserAvatar = ivUserAvatar;
    this.llRoot = llRoot;
    this.tvAuthorDepartment = tvAuthorDepartment;
    this.tvAuthorName = tvAuthorName;
    this.tvSuperLikeScore = tvSuperLikeScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSuperLikeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSuperLikeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the root's layout params
    // derived from the parent. It also means bind gets the layout root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.holder_super_like_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSuperLikeScoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivSuperLike;
      ImageView ivSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperLike == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // There is no lookup here: llRoot is the root cast, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAuthorDepartment;
      TextView tvAuthorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDepartment == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvSuperLikeScore;
      TextView tvSuperLikeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperLikeScore == null) {
        break missingId;
      }

      return new HolderSuperLikeScoreBinding((LinearLayout) rootView, ivSuperLike, ivUserAvatar,
          llRoot, tvAuthorDepartment, tvAuthorName, tvSuperLikeScore);
    }
    // For example, if ivSuperLike and ivUserAvatar are found but tvAuthorDepartment is not, id
    // still holds R.id.tvAuthorDepartment. The two later lookups never run, and the message names
    // tvAuthorDepartment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
