/*
 * Wraps the fragment_dating_users layout, a SwipeRefreshLayout root holding a RecyclerView, in an
 * object with typed view references. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up the list by ID and either hands it to the private constructor or throws a
 * NullPointerException naming the missing ID.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDatingUsersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvDatingUsers;

  /**
   * This is the same object as rootView: the layout's root carries this ID, so bind passes the
   * cast root twice instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public static FragmentDatingUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingUsersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while false makes inflate return the
    // inflated root rather than the parent, which is what bind needs. Attaching is then done by
    // hand, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_dating_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDatingUsersBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvDatingUsers, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvDatingUsers = rvDatingUsers;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentDatingUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDatingUsers;
      RecyclerView rvDatingUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvDatingUsers == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a view of any other type than SwipeRefreshLayout
      // throws ClassCastException here.
      return new FragmentDatingUsersBinding((SwipeRefreshLayout) rootView, rvDatingUsers, (SwipeRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
