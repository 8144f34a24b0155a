/*
 * Binds the fragment_dating_verify_code layout to final typed fields: a LinearLayout root holding
 * six code-entry EditTexts, back and company images, and company, email and error TextViews.
 * Callers get an instance from an inflate overload, which builds the view tree, or from bind on a
 * tree they already have. bind resolves each child by ID in a fixed order, and the private
 * constructor just stores the results. Every field is therefore non-null once an instance exists.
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

public final class FragmentDatingVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six code fields are declared and passed in alphabetical order of their names (Five, Four,
   * One, Six, Three, Two), not in digit order, so pick them by name rather than by position.
   */
  @NonNull
  public final EditText etCodeFive;

  @NonNull
  public final EditText etCodeFour;

  @NonNull
  public final EditText etCodeOne;

  @NonNull
  public final EditText etCodeSix;

  @NonNull
  public final EditText etCodeThree;

  @NonNull
  public final EditText etCodeTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompanyImage;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvVerifyErrorMessage;

  /**
   * Uses a null parent and false, so the root is returned detached and gets no layout params from
   * a container.
   */
  @NonNull
  public static FragmentDatingVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which bind
    // needs. The parent still supplies layout params, and attaching happens by hand after.
    View root = inflater.inflate(R.layout.fragment_dating_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDatingVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCodeFive, @NonNull EditText etCodeFour, @NonNull EditText etCodeOne, @NonNull EditText etCodeSix, @NonNull EditText etCodeThree, @NonNull EditText etCodeTwo, @NonNull ImageView ivBack, @NonNull ImageView ivCompanyImage, @NonNull TextView tvCompanyName, @NonNull TextView tvEmail, @NonNull TextView tvVerifyErrorMessage) {
    this.rootView = rootView;
    this.etCodeFive = etCodeFive;
    this.etCodeFour = etCodeFour;
    this.etCodeOne = etCodeOne;
    this.etCodeSix = etCodeSix;
    this.etCodeThree = etCodeThree;
    this.etCodeTwo = etCodeTwo;
    this.ivBack = ivBack;
    this.ivCompanyImage = ivCompanyImage;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
    this.tvVerifyErrorMessage = tvVerifyErrorMessage;
  }

  /**
   * Each step stores its ID in id before the lookup, so a null result breaks out with id naming
   * that view, and getResourceName turns it into a readable name for the message. Lookups stop at
   * the first miss: if etCodeFour is absent, etCodeFive resolves, the remaining nine lookups never
   * run, and the message names etCodeFour.
   */
  @NonNull
  public static FragmentDatingVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etCodeFive;
      EditText etCodeFive = ViewBindings.findChildViewById(rootView, id);
      if (etCodeFive == null) {
        break missingId;
      }

      id = R.id.etCodeFour;
      EditText etCodeFour = ViewBindings.findChildViewById(rootView, id);
      if (etCodeFour == null) {
        break missingId;
      }

      id = R.id.etCodeOne;
      EditText etCodeOne = ViewBindings.findChildViewById(rootView, id);
      if (etCodeOne == null) {
        break missingId;
      }

      id = R.id.etCodeSix;
      EditText etCodeSix = ViewBindings.findChildViewById(rootView, id);
      if (etCodeSix == null) {
        break missingId;
      }

      id = R.id.etCodeThree;
      EditText etCodeThree = ViewBindings.findChildViewById(rootView, id);
      if (etCodeThree == null) {
        break missingId;
      }

      id = R.id.etCodeTwo;
      EditText etCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTwo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCompanyImage;
      ImageView ivCompanyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyImage == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvVerifyErrorMessage;
      TextView tvVerifyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyErrorMessage == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById only looks below it. A
      // root that is not a LinearLayout throws ClassCastException even when all eleven children
      // were found.
      return new FragmentDatingVerifyCodeBinding((LinearLayout) rootView, etCodeFive, etCodeFour, etCodeOne, etCodeSix, etCodeThree, etCodeTwo, ivBack, ivCompanyImage, tvCompanyName, tvEmail, tvVerifyErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
