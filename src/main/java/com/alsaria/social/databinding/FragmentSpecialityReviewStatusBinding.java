/*
 * Binds the speciality review status layout, whose root is a LinearLayout, to fields for its eight
 * ID'd views, including two custom photo views from the specialty package. The inflate overloads
 * build the tree from R.layout.fragment_speciality_review_status and pass the root to bind. bind
 * checks the views in declaration order and constructs the object only when all eight are present.
 * A missing view stops the search at that point and raises a NullPointerException naming its
 * resource entry.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.social.mvvm.view.specialty.ClinicReviewPhotoView;
import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewPhotoView;
import com.obtefen.gale.R;

public final class FragmentSpecialityReviewStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClinicReviewPhotoView clinicReviewPhotoView;

  @NonNull
  public final FrameLayout flInReview;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Typed as SpecialtyReviewPhotoView, while the field and its ID use the spelling speciality.
   * References by ID must keep that spelling.
   */
  @NonNull
  public final SpecialtyReviewPhotoView specialityReviewPhotoView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private FragmentSpecialityReviewStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ClinicReviewPhotoView clinicReviewPhotoView, @NonNull FrameLayout flInReview,
      @NonNull ImageView ivBackground, @NonNull SpecialtyReviewPhotoView specialityReviewPhotoView,
      @NonNull ScrollView svContent, @NonNull TextView tvBtnSubmit,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clinicReviewPhotoView = clinicReviewPhotoView;
    this.flInReview = flInReview;
    this.ivBackground = ivBackground;
    this.specialityReviewPhotoView = specialityReviewPhotoView;
    this.svContent = svContent;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialityReviewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialityReviewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens in the next step, and
    // only on request.
    View root = inflater.inflate(R.layout.fragment_speciality_review_status, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialityReviewStatusBinding bind(@NonNull View rootView) {
    // Written before each lookup, so on failure it holds the ID that was not found.
    int id;
    // A break from any check skips the return and lands on the error path after the block.
    missingId: {
      id = R.id.clinicReviewPhotoView;
      // The declared type is ClinicReviewPhotoView, so the view under this ID must be that class
      // or a subclass, or the assignment fails with a ClassCastException.
      ClinicReviewPhotoView clinicReviewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (clinicReviewPhotoView == null) {
        break missingId;
      }

      id = R.id.flInReview;
      FrameLayout flInReview = ViewBindings.findChildViewById(rootView, id);
      if (flInReview == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.specialityReviewPhotoView;
      SpecialtyReviewPhotoView specialityReviewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (specialityReviewPhotoView == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSpecialityReviewStatusBinding((LinearLayout) rootView,
          clinicReviewPhotoView, flInReview, ivBackground, specialityReviewPhotoView, svContent,
          tvBtnSubmit, tvDescription, tvTitle);
    }
    // Example: if svContent is missing, the first four lookups succeed, id is left at
    // R.id.svContent, and the message ends with its resource name in the form
    // package:id/svContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
