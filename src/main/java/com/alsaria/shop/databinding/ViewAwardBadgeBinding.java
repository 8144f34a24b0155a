/*
 * Wraps the view_award_badge layout, giving callers its CardView root and the tvMissionAward text
 * view as typed final fields. inflate builds the tree and passes it to bind, which looks the text
 * view up once and throws a NullPointerException naming the id if it is absent.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ViewAwardBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMissionAward;

  @NonNull
  public static ViewAwardBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAwardBadgeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is what bind receives. With attachToParent true it is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_award_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewAwardBadgeBinding(@NonNull CardView rootView, @NonNull TextView tvMissionAward) {
    this.rootView = rootView;
    this.tvMissionAward = tvMissionAward;
  }

  @NonNull
  public static ViewAwardBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMissionAward;
      TextView tvMissionAward = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionAward == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root throws ClassCastException
      // here, after the child lookup has passed.
      return new ViewAwardBadgeBinding((CardView) rootView, tvMissionAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
