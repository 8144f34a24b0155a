/*
 * Wraps the store entry layout, a LinearLayout root containing a nested LinearLayout, in typed
 * final fields. inflate creates the view and hands it to bind, which finds the nested layout once
 * and keeps it for the binding's lifetime.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoreEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyFavorite;

  @NonNull
  public static ViewStoreEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreEntryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_entry, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers that
      // attach must pass a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewStoreEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyFavorite) {
    this.rootView = rootView;
    this.llMyFavorite = llMyFavorite;
  }

  @NonNull
  public static ViewStoreEntryBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llMyFavorite;
      LinearLayout llMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llMyFavorite == null) {
        break missingId;
      }

      // Both fields are LinearLayouts, but only the root is cast; the child's type comes from the
      // generic return of findChildViewById.
      return new ViewStoreEntryBinding((LinearLayout) rootView, llMyFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
