/*
 * Holds an EditText and two TextViews from the fragment_registration_name_item layout, plus its
 * LinearLayout root. Instances come only from bind, which inflate calls after building the tree.
 * bind resolves each id once, so later reads of the fields do no searching.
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

public final class FragmentRegistrationNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvUserNameCount;

  @NonNull
  public static FragmentRegistrationNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationNameItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added with addView after inflating, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_registration_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvBtnNext and tvUserNameCount share the TextView type; keep bind's argument order in line with
   * this list, or the two fields get each other's views.
   */
  private FragmentRegistrationNameItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUserName, @NonNull TextView tvBtnNext,
      @NonNull TextView tvUserNameCount) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.tvBtnNext = tvBtnNext;
    this.tvUserNameCount = tvUserNameCount;
  }

  @NonNull
  public static FragmentRegistrationNameItemBinding bind(@NonNull View rootView) {
    int id;
    // At the first null lookup, control jumps past the return to the exception below; without
    // tvBtnNext the message names it, and tvUserNameCount is never looked up.
    missingId: {
      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tvUserNameCount;
      TextView tvUserNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameCount == null) {
        break missingId;
      }

      return new FragmentRegistrationNameItemBinding((LinearLayout) rootView, etUserName, tvBtnNext,
          tvUserNameCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
