/*
 * Binds the view_clinic_review layout, a LinearLayout root holding one ClinicReviewPhotoView from
 * the app's specialty view package. inflate creates the layout and calls bind. bind requires that
 * view by id and throws a NullPointerException with its resource name if it is absent.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsaria.social.mvvm.view.specialty.ClinicReviewPhotoView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewClinicReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClinicReviewPhotoView clinicReviewPhotoView;

  private ViewClinicReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ClinicReviewPhotoView clinicReviewPhotoView) {
    this.rootView = rootView;
    this.clinicReviewPhotoView = clinicReviewPhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClinicReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClinicReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is added to it separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_clinic_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClinicReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clinicReviewPhotoView;
      // The generic lookup casts at this assignment, so a view of another type under this id
      // throws ClassCastException here.
      ClinicReviewPhotoView clinicReviewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (clinicReviewPhotoView == null) {
        break missingId;
      }

      // The root is cast after the child lookup, so a missing child is reported before a wrong
      // root type would be.
      return new ViewClinicReviewBinding((LinearLayout) rootView, clinicReviewPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
