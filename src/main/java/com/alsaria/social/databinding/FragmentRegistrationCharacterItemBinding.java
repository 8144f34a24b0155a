/*
 * Binds the fragment_registration_character_item layout and nests a ViewRegistrationLicenseBinding
 * for its viewUploadLicense child. bind first resolves the LinearLayout and the TextView. It then
 * finds the nested view and passes it to ViewRegistrationLicenseBinding.bind, storing that binding
 * instead of the bare view. A missing id at this level throws with that id's name.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationCharacterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUploadLicense;

  @NonNull
  public final TextView tvBtnSubmit;

  /**
   * Holds a binding object rather than a View, so callers reach the nested layout's views through
   * it instead of looking them up again.
   */
  @NonNull
  public final ViewRegistrationLicenseBinding viewUploadLicense;

  @NonNull
  public static FragmentRegistrationCharacterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only to supply layout params; attachToRoot stays false so
    // the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_registration_character_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentRegistrationCharacterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUploadLicense, @NonNull TextView tvBtnSubmit,
      @NonNull ViewRegistrationLicenseBinding viewUploadLicense) {
    this.rootView = rootView;
    this.llUploadLicense = llUploadLicense;
    this.tvBtnSubmit = tvBtnSubmit;
    this.viewUploadLicense = viewUploadLicense;
  }

  @NonNull
  public static FragmentRegistrationCharacterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llUploadLicense;
      LinearLayout llUploadLicense = ViewBindings.findChildViewById(rootView, id);
      if (llUploadLicense == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.viewUploadLicense;
      // Fetched as a plain View and checked for null here, before it is handed to the nested bind.
      View viewUploadLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadLicense == null) {
        break missingId;
      }
      // Not inside any catch: whatever the nested bind throws propagates straight out of this
      // method, and the break path below does not handle it.
      ViewRegistrationLicenseBinding binding_viewUploadLicense = ViewRegistrationLicenseBinding.bind(viewUploadLicense);

      return new FragmentRegistrationCharacterItemBinding((LinearLayout) rootView, llUploadLicense,
          tvBtnSubmit, binding_viewUploadLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
