/*
 * Binds the notification header layout, a root LinearLayout with one tvHeader TextView. inflate
 * builds it, and bind looks up tvHeader, throwing NullPointerException with the resource name of
 * that id when it is absent.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderSocialNotificationHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public static HolderSocialNotificationHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialNotificationHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is added afterwards,
    // when attachToParent is true, which then requires a non-null parent.
    View view = inflater.inflate(R.layout.holder_social_notification_header_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private HolderSocialNotificationHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static HolderSocialNotificationHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when tvHeader was found. The root cast throws ClassCastException if the
      // passed view is not a LinearLayout.
      return new HolderSocialNotificationHeaderItemBinding((LinearLayout) rootView, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
