/*
 * Gives typed access to the holder_account_list_item layout: two ImageViews, two TextViews and the
 * root LinearLayout. inflate expands the layout and passes the root to bind, which looks up each
 * child by id and throws with the resource name of the first one it cannot find.
 */
package com.obtefen.gale.databinding;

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

public final class HolderAccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * The same object as rootView: bind assigns it from the cast root rather than searching for it,
   * so it is always present.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvEmail;

  private HolderAccountListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAuthorName, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivUserAvatar = ivUserAvatar;
    this.llRoot = llRoot;
    this.tvAuthorName = tvAuthorName;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so parent only supplies layout params. parent must be
   * non-null when attachToParent is true, because addView is called on it before bind runs.
   */
  @NonNull
  public static HolderAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAccountListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, so this step has no null check
      // and cannot break out. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new HolderAccountListItemBinding((LinearLayout) rootView, ivCheck, ivUserAvatar,
          llRoot, tvAuthorName, tvEmail);
    }
    // For example, if ivCheck and ivUserAvatar are found but tvAuthorName is not, id is
    // R.id.tvAuthorName and its package:id/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
