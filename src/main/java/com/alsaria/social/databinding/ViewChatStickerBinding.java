/*
 * Binds the view_chat_sticker layout: a FrameLayout flLineLink, an ImageView ivStickerLineLink and
 * a RecyclerView rvStickers, all under a LinearLayout root. inflate builds the tree and calls
 * bind, which finds the three children by id and throws naming the first missing one. No adapter,
 * layout manager or listener is set here; the binding only exposes the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLineLink;

  @NonNull
  public final ImageView ivStickerLineLink;

  @NonNull
  public final RecyclerView rvStickers;

  private ViewChatStickerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLineLink,
      @NonNull ImageView ivStickerLineLink, @NonNull RecyclerView rvStickers) {
    this.rootView = rootView;
    this.flLineLink = flLineLink;
    this.ivStickerLineLink = ivStickerLineLink;
    this.rvStickers = rvStickers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind works on the layout root. Attaching
    // happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_chat_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // The RecyclerView is the last lookup, so a missing rvStickers is reported only if both
      // line-link views were found.
      RecyclerView rvStickers = ViewBindings.findChildViewById(rootView, id);
      if (rvStickers == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A wrong root type
      // therefore shows as ClassCastException, never as the missing-view message.
      return new ViewChatStickerBinding((LinearLayout) rootView, flLineLink, ivStickerLineLink,
          rvStickers);
    }
    // id holds whichever of the three ids failed first, for example R.id.ivStickerLineLink when
    // flLineLink exists but the ImageView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
