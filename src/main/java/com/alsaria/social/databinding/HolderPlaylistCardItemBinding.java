/*
 * Binds holder_playlist_card_item: a LinearLayout root holding a lock ImageView and two TextViews
 * for the item count and the playlist name. bind checks the children in the order ivLock,
 * tvItemCount, tvPlaylistName and stops at the first one absent, so the exception reports only
 * that one even when several are missing.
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

import com.obtefen.gale.R;

public final class HolderPlaylistCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvPlaylistName;

  private HolderPlaylistCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull LinearLayout llRoot, @NonNull TextView tvItemCount,
      @NonNull TextView tvPlaylistName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.llRoot = llRoot;
    this.tvItemCount = tvItemCount;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPlaylistCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPlaylistCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params built by parent without
    // adding it to parent. The addView below, or the caller, decides attachment.
    View root = inflater.inflate(R.layout.holder_playlist_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPlaylistCardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // llRoot needs no id lookup because it is the root cast, so it aliases rootView.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvPlaylistName;
      TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      // The rootView argument and llRoot refer to one LinearLayout. A rootView of another type
      // fails this cast with ClassCastException.
      return new HolderPlaylistCardItemBinding((LinearLayout) rootView, ivLock, llRoot, tvItemCount,
          tvPlaylistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing rather than by returning a partly filled binding,
    // which keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
