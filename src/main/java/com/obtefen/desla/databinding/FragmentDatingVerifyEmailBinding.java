/*
 * Holds typed references into the fragment_dating_verify_email layout: an email EditText, a back
 * image, three LinearLayout sections and four TextViews under a LinearLayout root. An instance is
 * built by running inflate, then bind, then the private constructor. bind can also be called on a
 * view tree inflated elsewhere, as long as that tree has every required ID.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDatingVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llButtonArea;

  @NonNull
  public final LinearLayout llCharacterList;

  @NonNull
  public final LinearLayout llVerifyErrorSection;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvChangeCompany;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvVerifyErrorMessage;

  /**
   * Uses a null parent and false, so the returned root is detached and has no container layout
   * params.
   */
  @NonNull
  public static FragmentDatingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. The parent is
   * still passed to inflate so it can build the root's layout params, while false keeps the return
   * value the layout root itself.
   */
  @NonNull
  public static FragmentDatingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dating_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDatingVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail, @NonNull ImageView ivBack, @NonNull LinearLayout llButtonArea, @NonNull LinearLayout llCharacterList, @NonNull LinearLayout llVerifyErrorSection, @NonNull TextView tvBtnNext, @NonNull TextView tvChangeCompany, @NonNull TextView tvContactUs, @NonNull TextView tvVerifyErrorMessage) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.llButtonArea = llButtonArea;
    this.llCharacterList = llCharacterList;
    this.llVerifyErrorSection = llVerifyErrorSection;
    this.tvBtnNext = tvBtnNext;
    this.tvChangeCompany = tvChangeCompany;
    this.tvContactUs = tvContactUs;
    this.tvVerifyErrorMessage = tvVerifyErrorMessage;
  }

  /**
   * Views are checked in the same order the constructor takes them, and the first null ends the
   * labeled block. id still holds that view's ID, so with llCharacterList absent the message
   * carries that resource's full name and the five later lookups never run.
   */
  @NonNull
  public static FragmentDatingVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llButtonArea;
      LinearLayout llButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (llButtonArea == null) {
        break missingId;
      }

      id = R.id.llCharacterList;
      LinearLayout llCharacterList = ViewBindings.findChildViewById(rootView, id);
      if (llCharacterList == null) {
        break missingId;
      }

      id = R.id.llVerifyErrorSection;
      LinearLayout llVerifyErrorSection = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyErrorSection == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tvChangeCompany;
      TextView tvChangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCompany == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvVerifyErrorMessage;
      TextView tvVerifyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyErrorMessage == null) {
        break missingId;
      }

      // rootView is cast rather than found by ID, because findChildViewById searches only its
      // descendants. A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentDatingVerifyEmailBinding((LinearLayout) rootView, etEmail, ivBack, llButtonArea, llCharacterList, llVerifyErrorSection, tvBtnNext, tvChangeCompany, tvContactUs, tvVerifyErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
