/*
 * Binds the blocked-users layout to typed fields. Both inflate overloads build the view tree and
 * pass it to bind. bind finds the back image and the recycler list by id beneath the root, in that
 * order. It returns a binding only if both are found; otherwise it throws with the resource name
 * of the first id that was missing.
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

public final class ActivityDatingBlockedUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvBlockedUsers;

  @NonNull
  public static ActivityDatingBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true, because the view is
    // added by hand afterwards. With the one-argument inflate the parent is null and nothing is
    // added; true with a null parent would throw on addView.
    View root = inflater.inflate(R.layout.activity_dating_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityDatingBlockedUsersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvBlockedUsers) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvBlockedUsers = rvBlockedUsers;
  }

  @NonNull
  public static ActivityDatingBlockedUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvBlockedUsers;
      RecyclerView rvBlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedUsers == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a view of another class
      // throws ClassCastException here.
      return new ActivityDatingBlockedUsersBinding((LinearLayout) rootView, ivBack, rvBlockedUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
