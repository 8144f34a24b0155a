/*
 * Binds the login account-list dialog layout, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate creates dialog_login_account_list and passes it to bind, which finds both
 * children and throws naming the first one missing. Otherwise bind wraps them with the root.
 */
package com.obtefen.gale.databinding;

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
   public final RecyclerView rvAccounts;
   @NonNull
   public final TextView tvBtnLoginNewAccount;
   @NonNull
   private final LinearLayout rootView;

   private DialogLoginAccountListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAccounts, @NonNull TextView tvBtnLoginNewAccount) {
      this.rootView = rootView;
      this.rvAccounts = rvAccounts;
      this.tvBtnLoginNewAccount = tvBtnLoginNewAccount;
   }

   @NonNull
   public static DialogLoginAccountListBinding bind(@NonNull View view) {
      // Each lookup is preceded by setting missingId, so a null rvAccounts gives a message naming
      // rvAccounts, and a null tvBtnLoginNewAccount gives one naming that view.
      int missingId = R.id.rvAccounts;
      RecyclerView rvAccounts = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvAccounts);
      if (rvAccounts != null) {
         missingId = R.id.tvBtnLoginNewAccount;
         TextView tvBtnLoginNewAccount = (TextView)ViewBindings.findChildViewById(view, R.id.tvBtnLoginNewAccount);
         if (tvBtnLoginNewAccount != null) {
            return new DialogLoginAccountListBinding((LinearLayout)view, rvAccounts, tvBtnLoginNewAccount);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static DialogLoginAccountListBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent the inflated root gets no layout parameters from a container and stays
      // unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogLoginAccountListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attachment is left out of the inflater call so the returned view is the dialog root rather
      // than parent; parent must be non-null when attachToParent is true.
      View view = inflater.inflate(R.layout.dialog_login_account_list, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
