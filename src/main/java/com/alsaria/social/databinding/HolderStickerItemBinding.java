/*
 * Holds typed references to the views of the holder_sticker_item layout. Both inflate methods
 * create the layout and hand its root to bind, which looks up the ImageView by id and wraps it in
 * an instance together with the root. The root also serves as clRoot, so the layout's top element
 * must be a ConstraintLayout.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderStickerItemBinding implements ViewBinding {
  /**
   * This is the same object as clRoot; bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivSticker;

  private HolderStickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivSticker) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivSticker = ivSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done in the next step, so when attachToParent is true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.holder_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for clRoot: it is the root cast, so this line throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      return new HolderStickerItemBinding((ConstraintLayout) rootView, clRoot, ivSticker);
    }
    // This is reached only through break, with id holding the lookup that returned null; its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
