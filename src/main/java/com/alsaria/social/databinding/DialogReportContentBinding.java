/*
 * Wraps the dialog_report_content layout with typed fields for its five LinearLayout children:
 * llBadContentOne, llBadContentTwo, llBadContentThree, llGarbageContent and llCancel. inflate
 * builds the tree and passes it to bind, which resolves the five by id. The binding is constructed
 * only once every one is found, so no public field is ever null. getRoot returns the top
 * LinearLayout.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class DialogReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBadContentOne;

  @NonNull
  public final LinearLayout llBadContentThree;

  @NonNull
  public final LinearLayout llBadContentTwo;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llGarbageContent;

  @NonNull
  public static DialogReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. With true the inflater would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBadContentOne, @NonNull LinearLayout llBadContentThree,
      @NonNull LinearLayout llBadContentTwo, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llGarbageContent) {
    this.rootView = rootView;
    this.llBadContentOne = llBadContentOne;
    this.llBadContentThree = llBadContentThree;
    this.llBadContentTwo = llBadContentTwo;
    this.llCancel = llCancel;
    this.llGarbageContent = llGarbageContent;
  }

  @NonNull
  public static DialogReportContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // The lookup order here (One, Three, Two, Cancel, Garbage) matches the constructor's parameter
    // order. If llBadContentOne resolves but llBadContentThree does not, id is left at
    // R.id.llBadContentThree and llBadContentTwo is never tried.
    missingId: {
      id = R.id.llBadContentOne;
      LinearLayout llBadContentOne = ViewBindings.findChildViewById(rootView, id);
      if (llBadContentOne == null) {
        break missingId;
      }

      id = R.id.llBadContentThree;
      LinearLayout llBadContentThree = ViewBindings.findChildViewById(rootView, id);
      if (llBadContentThree == null) {
        break missingId;
      }

      id = R.id.llBadContentTwo;
      LinearLayout llBadContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (llBadContentTwo == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llGarbageContent;
      LinearLayout llGarbageContent = ViewBindings.findChildViewById(rootView, id);
      if (llGarbageContent == null) {
        break missingId;
      }

      return new DialogReportContentBinding((LinearLayout) rootView, llBadContentOne,
          llBadContentThree, llBadContentTwo, llCancel, llGarbageContent);
    }
    // Reached only through break; getResourceName converts the failing numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
