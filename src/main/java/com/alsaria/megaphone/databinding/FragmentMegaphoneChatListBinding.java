/*
 * Gives typed, final access to the four children of R.layout.fragment_megaphone_chat_list: the
 * LinearLayout llEmpty, a RecyclerView, a SwipeRefreshLayout and a TextView. Callers get a binding
 * from inflate or from bind on a root they already have. In both cases bind checks all four ids
 * before the constructor runs, and getRoot returns the LinearLayout that bind was given.
 */
package com.alsaria.megaphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMegaphoneChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNotificationPermissionNotGranted;

  @NonNull
  public static FragmentMegaphoneChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must add getRoot to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMegaphoneChatListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root instead of parent,
    // which bind needs. Parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_megaphone_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentMegaphoneChatListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvMessage, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNotificationPermissionNotGranted) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvMessage = rvMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNotificationPermissionNotGranted = tvNotificationPermissionNotGranted;
  }

  @NonNull
  public static FragmentMegaphoneChatListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llEmpty;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so a root carrying one of these ids does not satisfy the lookup.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNotificationPermissionNotGranted;
      TextView tvNotificationPermissionNotGranted = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPermissionNotGranted == null) {
        break missingId;
      }

      return new FragmentMegaphoneChatListBinding((LinearLayout) rootView, llEmpty, rvMessage, swipeRefreshLayout, tvNotificationPermissionNotGranted);
    }
    // Here id still holds the lookup that failed. For a layout lacking rvMessage, the message ends
    // with id/rvMessage, and swipeRefreshLayout and the text view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
