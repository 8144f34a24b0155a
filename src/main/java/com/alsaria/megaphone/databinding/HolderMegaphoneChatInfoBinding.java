/*
 * Maps R.layout.holder_megaphone_chat_info onto final fields: a LinearLayout root, an avatar
 * image, an inner LinearLayout and four text views for badge, content, update time and user name.
 * A binding comes either from inflate, which inflates the layout and then calls bind, or from bind
 * on an existing view. Bind resolves the six children in a fixed order and throws on the first
 * absent one, so a returned binding never holds a null view.
 */
package com.alsaria.megaphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderMegaphoneChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * This is a separate view from rootView, because bind looks it up among the root's descendants
   * and never matches the root itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public static HolderMegaphoneChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMegaphoneChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by inflate, so root is always the
    // inflated layout and not parent.
    View root = inflater.inflate(R.layout.holder_megaphone_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderMegaphoneChatInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llRoot, @NonNull TextView tvBadge, @NonNull TextView tvContent, @NonNull TextView tvUpdateTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llRoot = llRoot;
    this.tvBadge = tvBadge;
    this.tvContent = tvContent;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static HolderMegaphoneChatInfoBinding bind(@NonNull View rootView) {
    int id;
    // This labels the lookups. Every break leaves id set to the view just searched for, so the
    // code after the block can name it.
    missingId: {
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new HolderMegaphoneChatInfoBinding((LinearLayout) rootView, ivUserAvatar, llRoot, tvBadge, tvContent, tvUpdateTime, tvUserName);
    }
    // Resources.getResourceName gives the full name in package:type/entry form, so a missing
    // tvBadge yields a message ending in id/tvBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
