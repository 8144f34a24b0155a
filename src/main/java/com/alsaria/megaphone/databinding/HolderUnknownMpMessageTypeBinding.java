/*
 * Binds the holder_unknown_mp_message_type layout and exposes only its root LinearLayout, because
 * no child views are referenced. The inflate overloads inflate the layout detached, add it to
 * parent only when asked, and then pass it to bind, which checks it for null and casts it.
 */
package com.alsaria.megaphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obtefen.gale.R;

public final class HolderUnknownMpMessageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HolderUnknownMpMessageTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUnknownMpMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUnknownMpMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_unknown_mp_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUnknownMpMessageTypeBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass through the cast unchanged and be stored as the root,
    // because this bind performs no child lookups that would touch rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderUnknownMpMessageTypeBinding((LinearLayout) rootView);
  }
}
