/*
 * Wraps the view_drawer_mission_entry layout, giving callers its CardView root and the
 * llMyFavorite LinearLayout as typed final fields. inflate builds the tree and passes it to bind,
 * which finds the LinearLayout once and throws a NullPointerException naming its id if it is
 * absent.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ViewDrawerMissionEntryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llMyFavorite;

  @NonNull
  public static ViewDrawerMissionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerMissionEntryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root; addView attaches it
    // afterwards on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_drawer_mission_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewDrawerMissionEntryBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llMyFavorite) {
    this.rootView = rootView;
    this.llMyFavorite = llMyFavorite;
  }

  @NonNull
  public static ViewDrawerMissionEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMyFavorite;
      // The result is typed as LinearLayout, so a view of another class under this id throws
      // ClassCastException here instead of the missing-id error.
      LinearLayout llMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llMyFavorite == null) {
        break missingId;
      }

      return new ViewDrawerMissionEntryBinding((CardView) rootView, llMyFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
