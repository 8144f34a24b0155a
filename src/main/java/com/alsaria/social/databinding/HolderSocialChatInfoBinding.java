/*
 * Binds the chat info row: an avatar frame with three images, badge, content, update-time and name
 * texts, and the root LinearLayout. inflate builds the layout, and bind resolves eight children by
 * id in a fixed order. bind gives up at the first absent child with a NullPointerException that
 * names it. The constructor runs only after every lookup succeeds, so callers get either a fully
 * populated set of final references or an exception. The root is exposed both as rootView and
 * llRoot.
 */
package com.alsaria.social.databinding;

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

public final class HolderSocialChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final ImageView ivOfficialBadge;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarBackground;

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
  public static HolderSocialChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // LayoutInflater given no parent drops the root element's layout attributes, so whoever adds
    // this view must supply its layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately. A true
    // attachToParent with a null parent fails at addView.
    View view = inflater.inflate(R.layout.holder_social_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private HolderSocialChatInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flUserAvatar, @NonNull ImageView ivOfficialBadge,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView ivUserAvatarBackground,
      @NonNull LinearLayout llRoot, @NonNull TextView tvBadge, @NonNull TextView tvContent,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flUserAvatar = flUserAvatar;
    this.ivOfficialBadge = ivOfficialBadge;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBackground = ivUserAvatarBackground;
    this.llRoot = llRoot;
    this.tvBadge = tvBadge;
    this.tvContent = tvContent;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static HolderSocialChatInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the whole tree below the root, not just below flUserAvatar. The three avatar
    // images are therefore found wherever they sit, and a duplicated id resolves to whichever
    // match the search reaches first.
    missingId: {
      id = R.id.flUserAvatar;
      FrameLayout flUserAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flUserAvatar);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivOfficialBadge;
      ImageView ivOfficialBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOfficialBadge);
      if (ivOfficialBadge == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserAvatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarBackground;
      ImageView ivUserAvatarBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserAvatarBackground);
      if (ivUserAvatarBackground == null) {
        break missingId;
      }

      // Needs no lookup and sets no id, so a failure right after it still reports the id of the
      // lookup that actually failed.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvBadge;
      TextView tvBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBadge);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUpdateTime);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      return new HolderSocialChatInfoBinding((LinearLayout) rootView, flUserAvatar, ivOfficialBadge,
          ivUserAvatar, ivUserAvatarBackground, llRoot, tvBadge, tvContent, tvUpdateTime,
          tvUserName);
    }
    // Example: if tvUpdateTime and tvUserName are both absent, the search stops at tvUpdateTime.
    // Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
