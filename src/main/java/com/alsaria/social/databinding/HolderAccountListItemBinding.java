/*
 * Binds one account list row: a LinearLayout root with two images and two text views. bind looks
 * up the check mark, avatar, author name and email beneath the root, and exposes the root a second
 * time as llRoot. The binding is constructed only after every lookup has succeeded, and the first
 * failure is reported by resource name.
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

public final class HolderAccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Same object as rootView. The row's root carries this ID, so it is taken from the root rather
   * than searched for.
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

  @NonNull
  public static HolderAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching is a separate step, done only
    // on request.
    View root = inflater.inflate(R.layout.holder_account_list_item, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAccountListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that failed.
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

      // No lookup or null check is needed, since the root itself is this view. id is not updated
      // here, so a failure in a later step still names that later view.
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

      // The root is cast again for rootView, so both fields refer to one LinearLayout. A root of
      // any other type already fails at the earlier llRoot cast.
      return new HolderAccountListItemBinding((LinearLayout) rootView, ivCheck, ivUserAvatar, llRoot,
          tvAuthorName, tvEmail);
    }
    // If tvEmail is missing, the three earlier steps pass, id holds R.id.tvEmail, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
