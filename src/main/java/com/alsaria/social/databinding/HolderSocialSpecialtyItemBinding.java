/*
 * Binds the specialty item layout, whose only required child is the tvSpeciality text view under a
 * LinearLayout root. inflate builds R.layout.holder_social_specialty_item and passes its root to
 * bind. bind either returns a binding holding both views or throws a NullPointerException naming
 * the missing id.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderSocialSpecialtyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeciality;

  private HolderSocialSpecialtyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpeciality) {
    this.rootView = rootView;
    this.tvSpeciality = tvSpeciality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialSpecialtyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSocialSpecialtyItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.holder_social_specialty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSocialSpecialtyItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvSpeciality;
      // Searches only below rootView, so the root itself cannot stand in for tvSpeciality.
      TextView tvSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciality == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new HolderSocialSpecialtyItemBinding((LinearLayout) rootView, tvSpeciality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
