/*
 * Holds typed references into the dialog_registration_error layout: an error-message TextView and
 * a contact-us TextView. Both inflate overloads end in bind, which looks up the two children by
 * id. The binding is constructed only if both exist; otherwise bind throws, naming the missing id.
 * getRoot returns the top LinearLayout.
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

public final class DialogRegistrationErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnContactUs;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public static DialogRegistrationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching, so
    // placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationErrorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_registration_error, parent, false);
    // addView runs only on request and needs a non-null parent; passing null with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogRegistrationErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnContactUs, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.tvBtnContactUs = tvBtnContactUs;
    this.tvErrorMessage = tvErrorMessage;
  }

  @NonNull
  public static DialogRegistrationErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvBtnContactUs;
      TextView tvBtnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnContactUs == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new DialogRegistrationErrorBinding((LinearLayout) rootView, tvBtnContactUs,
          tvErrorMessage);
    }
    // Reached only by a break, so id holds whichever lookup failed first. For example, if
    // tvBtnContactUs is absent, id is R.id.tvBtnContactUs, since tvErrorMessage is then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
