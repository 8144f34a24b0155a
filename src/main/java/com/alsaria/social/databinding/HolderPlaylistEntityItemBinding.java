/*
 * Binds holder_playlist_entity_item: a LinearLayout root with a FlexboxLayout for tags, three
 * ImageViews (options, thumbnail, user avatar) and three TextViews (author name and time,
 * category, title). inflate builds the tree and passes it to bind. bind resolves the seven
 * children in field order, taking llRoot from the root itself, and throws naming the first child
 * absent. The returned binding only holds references and does not fill or change any of the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.gale.R;

public final class HolderPlaylistEntityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FlexboxLayout, so the view with this id must be of that class, or the generic lookup
   * below fails with a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flTags;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAuthorNameAndTime;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  private HolderPlaylistEntityItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flTags, @NonNull ImageView ivOptions, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAuthorNameAndTime, @NonNull TextView tvCategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTags = flTags;
    this.ivOptions = ivOptions;
    this.ivThumbnail = ivThumbnail;
    this.ivUserAvatar = ivUserAvatar;
    this.llRoot = llRoot;
    this.tvAuthorNameAndTime = tvAuthorNameAndTime;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPlaylistEntityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no parent layout params for the root and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPlaylistEntityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_playlist_entity_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPlaylistEntityItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.flTags;
      FlexboxLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // llRoot is rootView cast, with no lookup and no failure case besides ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAuthorNameAndTime;
      TextView tvAuthorNameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorNameAndTime == null) {
        break missingId;
      }

      // For example, if tvCategory and tvTitle were both absent, the break at tvCategory leaves id
      // at R.id.tvCategory, so only tvCategory appears in the message.
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderPlaylistEntityItemBinding((LinearLayout) rootView, flTags, ivOptions,
          ivThumbnail, ivUserAvatar, llRoot, tvAuthorNameAndTime, tvCategory, tvTitle);
    }
    // This is reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
