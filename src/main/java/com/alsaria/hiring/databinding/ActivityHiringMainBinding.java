/*
 * Wraps the inflated activity_hiring_main layout, whose root must be a ConstraintLayout, and gives
 * access only to that root. Both inflate overloads end in bind, and bind is the only place an
 * instance is constructed.
 */
package com.alsaria.hiring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityHiringMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHiringMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiringMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiringMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the flag below.
    View root = inflater.inflate(R.layout.activity_hiring_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiringMainBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and be stored, breaking the
    // non-null promise of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHiringMainBinding((ConstraintLayout) rootView);
  }
}
