/*
 * Binds the two child views of the dialog_dating_user_card layout, a RecyclerView and an
 * ImageView, to public final fields. The inflate overloads inflate the layout and call bind, which
 * looks up cardStackView and then ivBack and throws a NullPointerException naming the first
 * missing one; only when both are found is the private constructor called.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatingUserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain RecyclerView; adapter and layout manager are not set here and are left to
   * the caller.
   */
  @NonNull
  public final RecyclerView cardStackView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public static DialogDatingUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingUserCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added to it on the next step when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_dating_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogDatingUserCardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cardStackView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.ivBack = ivBack;
  }

  @NonNull
  public static DialogDatingUserCardBinding bind(@NonNull View rootView) {
    int id;
    // If cardStackView is missing, ivBack is never searched and the message names cardStackView.
    missingId: {
      id = R.id.cardStackView;
      RecyclerView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogDatingUserCardBinding((LinearLayout) rootView, cardStackView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
