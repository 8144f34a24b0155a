/*
 * Exposes the five LinearLayout rows of dialog_dating_report_content as public final fields.
 * Either inflate overload inflates the layout and then calls bind, and bind can also be called on
 * a root inflated elsewhere. bind checks the ids in the order llBadContentOne, llBadContentThree,
 * llBadContentTwo, llCancel, llGarbageContent and throws on the first one it cannot find, so the
 * constructor only ever receives views that exist.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatingReportContentBinding implements ViewBinding {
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

  /**
   * With no parent the root comes back detached, and layout attributes that need a parent to
   * resolve are not applied.
   */
  @NonNull
  public static DialogDatingReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingReportContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params come from it while attachment
    // stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.dialog_dating_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogDatingReportContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBadContentOne, @NonNull LinearLayout llBadContentThree, @NonNull LinearLayout llBadContentTwo, @NonNull LinearLayout llCancel, @NonNull LinearLayout llGarbageContent) {
    this.rootView = rootView;
    this.llBadContentOne = llBadContentOne;
    this.llBadContentThree = llBadContentThree;
    this.llBadContentTwo = llBadContentTwo;
    this.llCancel = llCancel;
    this.llGarbageContent = llGarbageContent;
  }

  @NonNull
  public static DialogDatingReportContentBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for the message: if llBadContentTwo is missing, the thrown message names
    // it even though llBadContentThree, checked just before, was found.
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

      // All five rows are non-null here; the cast requires the layout root itself to be a
      // LinearLayout.
      return new DialogDatingReportContentBinding((LinearLayout) rootView, llBadContentOne, llBadContentThree, llBadContentTwo, llCancel, llGarbageContent);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
