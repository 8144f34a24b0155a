/*
 * Gives typed access to the dialog_login_account_list layout: its account RecyclerView and its
 * new-account TextView. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id and only then constructs the binding, so an instance never holds a null view.
 * getRoot returns the top LinearLayout, which callers attach or show.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class DialogLoginAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final TextView tvBtnLoginNewAccount;

  @NonNull
  public static DialogLoginAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAccountListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, but it
    // returns the layout root instead of parent, which is what bind needs. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_login_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogLoginAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAccounts, @NonNull TextView tvBtnLoginNewAccount) {
    this.rootView = rootView;
    this.rvAccounts = rvAccounts;
    this.tvBtnLoginNewAccount = tvBtnLoginNewAccount;
  }

  @NonNull
  public static DialogLoginAccountListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // Because id keeps the last id tried, finding rvAccounts but not tvBtnLoginNewAccount leaves
    // id at the latter, and the message below names it.
    missingId: {
      id = R.id.rvAccounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tvBtnLoginNewAccount;
      TextView tvBtnLoginNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLoginNewAccount == null) {
        break missingId;
      }

      return new DialogLoginAccountListBinding((LinearLayout) rootView, rvAccounts,
          tvBtnLoginNewAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
