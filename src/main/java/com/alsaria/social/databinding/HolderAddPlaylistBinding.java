/*
 * Binds a playlist row layout whose only ID'd view is its LinearLayout root, so there are no
 * children to look up. bind casts the root once and stores it both as rootView and as llRoot.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtefen.gale.R;

public final class HolderAddPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private HolderAddPlaylistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. It is attached below only if
    // attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.holder_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAddPlaylistBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup touches rootView first. Casting null would
    // succeed and leave a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new HolderAddPlaylistBinding((LinearLayout) rootView, llRoot);
  }
}
