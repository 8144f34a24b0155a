/*
 * Binds holder_playlist_item: a LinearLayout root holding a CheckBox and a cover ImageView.
 * inflate builds the tree, and bind resolves cbAddToPlaylist then ivPlaylistCover, throwing with
 * the name of the first one missing. Otherwise the binding holds both views plus the root under
 * two names.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddToPlaylist;

  @NonNull
  public final ImageView ivPlaylistCover;

  /**
   * This is the same object as rootView and getRoot(), kept as its own public field.
   */
  @NonNull
  public final LinearLayout llRoot;

  private HolderPlaylistItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAddToPlaylist, @NonNull ImageView ivPlaylistCover,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.cbAddToPlaylist = cbAddToPlaylist;
    this.ivPlaylistCover = ivPlaylistCover;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's return value as the layout root, which bind needs; with
    // true it would return parent.
    View root = inflater.inflate(R.layout.holder_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPlaylistItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cbAddToPlaylist;
      CheckBox cbAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cbAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.ivPlaylistCover;
      ImageView ivPlaylistCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistCover == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      // rootView is cast twice, once for llRoot and once here, and both casts succeed or fail
      // together.
      return new HolderPlaylistItemBinding((LinearLayout) rootView, cbAddToPlaylist, ivPlaylistCover,
          llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the int id to its full resource name, so the message reads by name
    // rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
