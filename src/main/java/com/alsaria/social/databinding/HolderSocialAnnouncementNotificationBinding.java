/*
 * Binds the announcement notification layout: a card, badge and avatar images, a text view, and
 * the root LinearLayout. inflate builds the layout and defers to bind. bind resolves each child by
 * id in a fixed order and aborts on the first one that is absent; the constructor only stores the
 * results. llNotificationInfoRoot is the root itself, so that field and getRoot return the same
 * view.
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

public final class HolderSocialAnnouncementNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvOfficialAnnouncement;

  @NonNull
  public final ImageView ivNotificationBadge;

  @NonNull
  public final ImageView ivOfficialAvatar;

  @NonNull
  public final LinearLayout llNotificationInfoRoot;

  @NonNull
  public final TextView tvOfficialAnnouncement;

  @NonNull
  public static HolderSocialAnnouncementNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialAnnouncementNotificationBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the parent only lends layout params, and addView runs
    // below when asked. That call needs a non-null parent.
    View view = inflater.inflate(R.layout.holder_social_announcement_notification, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private HolderSocialAnnouncementNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvOfficialAnnouncement, @NonNull ImageView ivNotificationBadge,
      @NonNull ImageView ivOfficialAvatar, @NonNull LinearLayout llNotificationInfoRoot,
      @NonNull TextView tvOfficialAnnouncement) {
    this.rootView = rootView;
    this.cvOfficialAnnouncement = cvOfficialAnnouncement;
    this.ivNotificationBadge = ivNotificationBadge;
    this.ivOfficialAvatar = ivOfficialAvatar;
    this.llNotificationInfoRoot = llNotificationInfoRoot;
    this.tvOfficialAnnouncement = tvOfficialAnnouncement;
  }

  @NonNull
  public static HolderSocialAnnouncementNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    // cvOfficialAnnouncement is checked first, so it is reported ahead of any other absent child.
    missingId: {
      id = R.id.cvOfficialAnnouncement;
      CardView cvOfficialAnnouncement = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvOfficialAnnouncement);
      if (cvOfficialAnnouncement == null) {
        break missingId;
      }

      id = R.id.ivNotificationBadge;
      ImageView ivNotificationBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNotificationBadge);
      if (ivNotificationBadge == null) {
        break missingId;
      }

      id = R.id.ivOfficialAvatar;
      ImageView ivOfficialAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOfficialAvatar);
      if (ivOfficialAvatar == null) {
        break missingId;
      }

      // Taken from the root without a lookup. This step can only fail on the cast, when the root
      // is not a LinearLayout.
      LinearLayout llNotificationInfoRoot = (LinearLayout) rootView;

      id = R.id.tvOfficialAnnouncement;
      TextView tvOfficialAnnouncement = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOfficialAnnouncement);
      if (tvOfficialAnnouncement == null) {
        break missingId;
      }

      return new HolderSocialAnnouncementNotificationBinding((LinearLayout) rootView,
          cvOfficialAnnouncement, ivNotificationBadge, ivOfficialAvatar, llNotificationInfoRoot,
          tvOfficialAnnouncement);
    }
    // Example: with only tvOfficialAnnouncement absent, the three earlier lookups pass and id
    // stays at R.id.tvOfficialAnnouncement. The thrown message then ends in
    // id/tvOfficialAnnouncement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
