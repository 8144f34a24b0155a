/*
 * Binds the chat-info row layout. Its LinearLayout root holds an avatar FrameLayout, four
 * ImageViews, three TextViews and one plain View. The two inflate overloads both lead into bind,
 * which looks up each child by id in a fixed order. It then either builds the instance through the
 * private constructor or throws on the first child it cannot find. Callers read the public final
 * fields directly, and these references never change after construction.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderDatingChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final ImageView ivOnlineBadge;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final ImageView ivVipUserFrame;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vBadge;

  /**
   * This is the same object that getRoot returns, so any change made through llRoot or through the
   * root affects one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public static HolderDatingChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Attaching
    // happens separately below, and attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.holder_dating_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderDatingChatInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flUserAvatar, @NonNull ImageView ivOnlineBadge, @NonNull ImageView ivUserAvatar, @NonNull ImageView ivVipBadge, @NonNull ImageView ivVipUserFrame, @NonNull LinearLayout llRoot, @NonNull TextView tvContent, @NonNull TextView tvUpdateTime, @NonNull TextView tvUserName, @NonNull View vBadge) {
    this.rootView = rootView;
    this.flUserAvatar = flUserAvatar;
    this.ivOnlineBadge = ivOnlineBadge;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipBadge = ivVipBadge;
    this.ivVipUserFrame = ivVipUserFrame;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserName = tvUserName;
    this.vBadge = vBadge;
  }

  @NonNull
  public static HolderDatingChatInfoBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, the break skips past the return with id still set to the missing view.
    // The message below then reports that view by name.
    missingId: {
      id = R.id.flUserAvatar;
      FrameLayout flUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivOnlineBadge;
      ImageView ivOnlineBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineBadge == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivVipBadge;
      ImageView ivVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = R.id.ivVipUserFrame;
      ImageView ivVipUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivVipUserFrame == null) {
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

      // vBadge is typed as a plain View, so a view of any class under this id is accepted.
      id = R.id.vBadge;
      View vBadge = ViewBindings.findChildViewById(rootView, id);
      if (vBadge == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once as the root and once as llRoot. There is no
      // child lookup for llRoot because findChildViewById searches only the descendants of
      // rootView, never rootView itself. A root of any other type throws ClassCastException here.
      return new HolderDatingChatInfoBinding((LinearLayout) rootView, flUserAvatar, ivOnlineBadge, ivUserAvatar, ivVipBadge, ivVipUserFrame, (LinearLayout) rootView, tvContent, tvUpdateTime, tvUserName, vBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
