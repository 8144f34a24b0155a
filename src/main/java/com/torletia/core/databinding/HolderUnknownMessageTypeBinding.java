/*
 * Binds holder_unknown_message_type, whose only bound view is its root LinearLayout. bind casts
 * the root once and passes that same view as both rootView and llRoot, so there is no child lookup
 * to fail. The only checks are the null test and the cast.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obtefen.gale.R;

/**
 * Binding of holder_unknown_message_type: the root LinearLayout is also the llRoot view.
 */
public final class HolderUnknownMessageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private HolderUnknownMessageTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUnknownMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUnknownMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens in the addView below, so the
    // root is added exactly once.
    View root = inflater.inflate(R.layout.holder_unknown_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUnknownMessageTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout llRoot = (LinearLayout) rootView;
    return new HolderUnknownMessageTypeBinding(llRoot, llRoot);
  }
}
