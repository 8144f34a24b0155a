/*
 * Binds the view_specialty_review layout: a LinearLayout root containing a LinearLayout, a
 * RecyclerView and a SpecialtyReviewPhotoView. Both inflate overloads end in bind, which resolves
 * the three children in declaration order. It returns a binding only when all three are found;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewPhotoView;
import com.obtefen.gale.R;

public final class ViewSpecialtyReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpecialty;

  /**
   * Bound from the id rv_specialty, not rvSpecialty, so a missing-view error for this field names
   * rv_specialty.
   */
  @NonNull
  public final RecyclerView rvSpecialty;

  @NonNull
  public final SpecialtyReviewPhotoView specialityReviewPhotoView;

  private ViewSpecialtyReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpecialty, @NonNull RecyclerView rvSpecialty,
      @NonNull SpecialtyReviewPhotoView specialityReviewPhotoView) {
    this.rootView = rootView;
    this.llSpecialty = llSpecialty;
    this.rvSpecialty = rvSpecialty;
    this.specialityReviewPhotoView = specialityReviewPhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialtyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialtyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent, because the root is inflated
    // unattached and then added with parent.addView.
    View root = inflater.inflate(R.layout.view_specialty_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialtyReviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llSpecialty;
      LinearLayout llSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialty == null) {
        break missingId;
      }

      id = R.id.rv_specialty;
      RecyclerView rvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialty == null) {
        break missingId;
      }

      id = R.id.specialityReviewPhotoView;
      // The lookup is generic and does not check the type. A view with this id that is not a
      // SpecialtyReviewPhotoView fails here with ClassCastException rather than the missing-view
      // error.
      SpecialtyReviewPhotoView specialityReviewPhotoView =
          ViewBindings.findChildViewById(rootView, id);
      if (specialityReviewPhotoView == null) {
        break missingId;
      }

      return new ViewSpecialtyReviewBinding((LinearLayout) rootView, llSpecialty, rvSpecialty,
          specialityReviewPhotoView);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
