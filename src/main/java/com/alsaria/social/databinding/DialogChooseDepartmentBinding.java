/*
 * Typed access to dialog_choose_department: the rvDepartment RecyclerView and a tvComplete text
 * view under a LinearLayout root. Callers obtain it through inflate, which delegates to bind, or
 * through bind on an existing view. bind returns an instance only when both children are present.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final TextView tvComplete;

  private DialogChooseDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDepartment, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.rvDepartment = rvDepartment;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attaching happens in
    // the explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run rvDepartment, then tvComplete. If both are missing, the break happens at
    // rvDepartment, so the error names it.
    missingId: {
      id = R.id.rvDepartment;
      RecyclerView rvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartment == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      return new DialogChooseDepartmentBinding((LinearLayout) rootView, rvDepartment, tvComplete);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
