/*
 * Binds the speciality upload layout to its two ID'd children, a SpecialtyReviewView and a submit
 * TextView, under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_speciality_upload_doc and defers to bind. bind finds both views before
 * constructing the binding, or throws naming the first one not found.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewView;
import com.obtefen.gale.R;

public final class FragmentSpecialityUploadDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpecialtyReviewView specialityReviewView;

  @NonNull
  public final TextView tvBtnSubmit;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentSpecialityUploadDocBinding(@NonNull LinearLayout rootView,
      @NonNull SpecialtyReviewView specialityReviewView, @NonNull TextView tvBtnSubmit) {
    this.rootView = rootView;
    this.specialityReviewView = specialityReviewView;
    this.tvBtnSubmit = tvBtnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialityUploadDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialityUploadDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attachment is handled next, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_speciality_upload_doc, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialityUploadDocBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path can report which view was not found.
    int id;
    missingId: {
      id = R.id.specialityReviewView;
      SpecialtyReviewView specialityReviewView = ViewBindings.findChildViewById(rootView, id);
      if (specialityReviewView == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSpecialityUploadDocBinding((LinearLayout) rootView, specialityReviewView,
          tvBtnSubmit);
    }
    // If only tvBtnSubmit is absent, the first lookup passes and id holds R.id.tvBtnSubmit when
    // the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
