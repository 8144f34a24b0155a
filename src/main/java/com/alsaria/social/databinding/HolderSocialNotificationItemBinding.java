/*
 * Binds the regular notification item: a card, a nested llNormalNotification layout, three images
 * and five text views under a root LinearLayout. Both inflate overloads funnel into bind, which
 * resolves ten children by id in declaration order. bind throws NullPointerException at the first
 * absent child; only when all are found does the private constructor store them.
 * llNotificationInfoRoot is the root itself, so that field and getRoot return the same object. Ids
 * such as tvHeader and ivUserAvatar also appear in other item layouts, but lookups are confined to
 * the tree under the given root.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderSocialNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNormalNotification;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNotificationBadge;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llNormalNotification;

  @NonNull
  public final LinearLayout llNotificationInfoRoot;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static HolderSocialNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes are not applied until some container
    // adds it with params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; the parent only lends layout params, and addView
    // follows when requested. That addView call needs a non-null parent.
    View view = inflater.inflate(R.layout.holder_social_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private HolderSocialNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvNormalNotification, @NonNull ImageView ivImage,
      @NonNull ImageView ivNotificationBadge, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llNormalNotification, @NonNull LinearLayout llNotificationInfoRoot,
      @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvHeader,
      @NonNull TextView tvNotificationTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvNormalNotification = cvNormalNotification;
    this.ivImage = ivImage;
    this.ivNotificationBadge = ivNotificationBadge;
    this.ivUserAvatar = ivUserAvatar;
    this.llNormalNotification = llNormalNotification;
    this.llNotificationInfoRoot = llNotificationInfoRoot;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvHeader = tvHeader;
    this.tvNotificationTime = tvNotificationTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HolderSocialNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported when several are absent. id is
    // reassigned before each lookup so the error path knows which one failed.
    missingId: {
      id = R.id.cvNormalNotification;
      CardView cvNormalNotification = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvNormalNotification);
      if (cvNormalNotification == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNotificationBadge;
      ImageView ivNotificationBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNotificationBadge);
      if (ivNotificationBadge == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserAvatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llNormalNotification;
      LinearLayout llNormalNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llNormalNotification);
      if (llNormalNotification == null) {
        break missingId;
      }

      // The root itself, with no lookup, so only a non-LinearLayout root can fail here.
      LinearLayout llNotificationInfoRoot = (LinearLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCategory);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNotificationTime;
      TextView tvNotificationTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNotificationTime);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument and llNotificationInfoRoot are the same view, cast twice from rootView.
      return new HolderSocialNotificationItemBinding((LinearLayout) rootView, cvNormalNotification,
          ivImage, ivNotificationBadge, ivUserAvatar, llNormalNotification, llNotificationInfoRoot,
          tvCategory, tvContent, tvHeader, tvNotificationTime, tvTitle);
    }
    // Example: a layout lacking llNormalNotification stops after four successful lookups. The
    // message then ends in id/llNormalNotification, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
