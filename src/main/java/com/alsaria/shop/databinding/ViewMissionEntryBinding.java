/*
 * Wraps the view_mission_entry layout, giving callers its ConstraintLayout root and the
 * ivMissionIcon image view as typed final fields. inflate builds the tree and passes it to bind,
 * which finds the image once and throws a NullPointerException naming its id if it is absent.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ViewMissionEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMissionIcon;

  @NonNull
  public static ViewMissionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissionEntryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root, not the parent, is bound. The parent only lends layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_mission_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewMissionEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMissionIcon) {
    this.rootView = rootView;
    this.ivMissionIcon = ivMissionIcon;
  }

  @NonNull
  public static ViewMissionEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMissionIcon;
      ImageView ivMissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionIcon == null) {
        break missingId;
      }

      return new ViewMissionEntryBinding((ConstraintLayout) rootView, ivMissionIcon);
    }
    // id still holds R.id.ivMissionIcon here, the only lookup, so getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
