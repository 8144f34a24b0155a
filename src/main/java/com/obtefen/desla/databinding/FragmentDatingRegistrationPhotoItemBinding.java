/*
 * Gives typed access to the three child views of the fragment_dating_registration_photo_item
 * layout: a DatingMandatoryPhotoView, an ImageView and a TextView. Either inflate overload
 * inflates the layout and calls bind, which looks the views up in that order and throws a
 * NullPointerException naming the first missing id. Only a complete set reaches the private
 * constructor, so every field holds a view for the life of the instance.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDatingRegistrationPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's DatingMandatoryPhotoView; bind finds it by id, so a view of any other
   * class under that id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final DatingMandatoryPhotoView datingMandatoryPhotoView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public static FragmentDatingRegistrationPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRegistrationPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching; the next step attaches it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dating_registration_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDatingRegistrationPhotoItemBinding(@NonNull LinearLayout rootView, @NonNull DatingMandatoryPhotoView datingMandatoryPhotoView, @NonNull ImageView ivBack, @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.datingMandatoryPhotoView = datingMandatoryPhotoView;
    this.ivBack = ivBack;
    this.tvBtnNext = tvBtnNext;
  }

  @NonNull
  public static FragmentDatingRegistrationPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged; if datingMandatoryPhotoView is absent, ivBack
    // and tvBtnNext are never searched.
    missingId: {
      id = R.id.datingMandatoryPhotoView;
      DatingMandatoryPhotoView datingMandatoryPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (datingMandatoryPhotoView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the layout root has another class.
      return new FragmentDatingRegistrationPhotoItemBinding((LinearLayout) rootView, datingMandatoryPhotoView, ivBack, tvBtnNext);
    }
    // getResourceName gives the readable name of the id that failed, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
