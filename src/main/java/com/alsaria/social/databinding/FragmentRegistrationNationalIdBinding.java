/*
 * Wraps the fragment_registration_national_id layout, exposing its EditText and TextView as final
 * fields under a LinearLayout root. bind checks both ids and throws on the first absent one.
 * inflate passes it a newly inflated tree.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationNationalIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRealId;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public static FragmentRegistrationNationalIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance every time; the binding never inflates again.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationNationalIdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here; the explicit addView below keeps the return value
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_registration_national_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentRegistrationNationalIdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRealId, @NonNull TextView tvBtnSubmit) {
    this.rootView = rootView;
    this.etRealId = etRealId;
    this.tvBtnSubmit = tvBtnSubmit;
  }

  @NonNull
  public static FragmentRegistrationNationalIdBinding bind(@NonNull View rootView) {
    int id;
    // etRealId is searched first, so a layout missing both views reports etRealId.
    missingId: {
      id = R.id.etRealId;
      EditText etRealId = ViewBindings.findChildViewById(rootView, id);
      if (etRealId == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      return new FragmentRegistrationNationalIdBinding((LinearLayout) rootView, etRealId,
          tvBtnSubmit);
    }
    // Thrown as NullPointerException because a required lookup result was null, which the @NonNull
    // fields do not allow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
