/*
 * Binds the view_registration_license layout: a LinearLayout root with an ImageView (ivLicense)
 * and a nested LinearLayout (llUploadLicense). Callers either inflate through an inflate overload
 * or wrap an existing view with bind; both paths end in bind. bind resolves the two children in
 * order and throws NullPointerException naming the first one not found.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ViewRegistrationLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final LinearLayout llUploadLicense;

  private ViewRegistrationLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLicense, @NonNull LinearLayout llUploadLicense) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.llUploadLicense = llUploadLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_registration_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationLicenseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, with ivLicense present and llUploadLicense absent, the message
    // names llUploadLicense.
    missingId: {
      id = R.id.ivLicense;
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.llUploadLicense;
      LinearLayout llUploadLicense = ViewBindings.findChildViewById(rootView, id);
      if (llUploadLicense == null) {
        break missingId;
      }

      return new ViewRegistrationLicenseBinding((LinearLayout) rootView, ivLicense,
          llUploadLicense);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which reads more
    // clearly in the error than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
