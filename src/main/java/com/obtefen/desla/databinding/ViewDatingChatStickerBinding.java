/*
 * Binds a layout with a LinearLayout root and three required children: a FrameLayout (flLineLink),
 * an ImageView (ivStickerLineLink) and a RecyclerView (rvStickers). The inflate overloads create
 * the tree and defer to bind, the one place the children are looked up. The binding holds the
 * children and returns the LinearLayout from getRoot. bind throws a NullPointerException as soon
 * as any of the three IDs is absent.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDatingChatStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLineLink;

  @NonNull
  public final ImageView ivStickerLineLink;

  @NonNull
  public final RecyclerView rvStickers;

  @NonNull
  public static ViewDatingChatStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatingChatStickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent, when given, only shapes the layout params, and
    // the addView below attaches when asked.
    View root = inflater.inflate(R.layout.view_dating_chat_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewDatingChatStickerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLineLink, @NonNull ImageView ivStickerLineLink, @NonNull RecyclerView rvStickers) {
    this.rootView = rootView;
    this.flLineLink = flLineLink;
    this.ivStickerLineLink = ivStickerLineLink;
    this.rvStickers = rvStickers;
  }

  @NonNull
  public static ViewDatingChatStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is flLineLink, ivStickerLineLink, rvStickers, and the first one not found is
      // the one named in the exception.
      id = R.id.flLineLink;
      FrameLayout flLineLink = ViewBindings.findChildViewById(rootView, id);
      if (flLineLink == null) {
        break missingId;
      }

      id = R.id.ivStickerLineLink;
      ImageView ivStickerLineLink = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerLineLink == null) {
        break missingId;
      }

      id = R.id.rvStickers;
      RecyclerView rvStickers = ViewBindings.findChildViewById(rootView, id);
      if (rvStickers == null) {
        break missingId;
      }

      // Unchecked cast: the root handed to bind has to be a LinearLayout, or this line throws
      // ClassCastException after all three lookups succeed.
      return new ViewDatingChatStickerBinding((LinearLayout) rootView, flLineLink, ivStickerLineLink, rvStickers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
