/*
 * Binds the fragment_dating_chat_list layout, with a LinearLayout root, to fourteen typed child
 * views. These include two app bars, two RecyclerViews, a SwipeRefreshLayout, a ProgressBar and a
 * Lottie animation view. inflate builds the view tree without attaching, adds it to the parent
 * only on request, then hands the root to bind. bind fetches each child by ID in a fixed order,
 * keeping the current ID in one shared local, and throws on the first missing one, so a returned
 * binding never holds a null field.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the private constructor, so a binding stays tied to the view
 * tree it was built from; binding a new tree needs another call to bind or inflate.
 */
public final class FragmentDatingChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llGetMatchingUsers;

  @NonNull
  public final LinearLayout llMatchingUsers;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvNewMatch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvGetMatchingUsers;

  @NonNull
  public final TextView tvGetMatchingUsersCountdown;

  /**
   * Stores the references without checking them; bind calls it only after every lookup has
   * returned non-null.
   */
  private FragmentDatingChatListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull ImageView ivFilter, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llGetMatchingUsers, @NonNull LinearLayout llMatchingUsers,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvNewMatch,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvGetMatchingUsers,
      @NonNull TextView tvGetMatchingUsersCountdown) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomAppBar = bottomAppBar;
    this.ivFilter = ivFilter;
    this.ivUserAvatar = ivUserAvatar;
    this.llEmpty = llEmpty;
    this.llGetMatchingUsers = llGetMatchingUsers;
    this.llMatchingUsers = llMatchingUsers;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.rvMessages = rvMessages;
    this.rvNewMatch = rvNewMatch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvGetMatchingUsers = tvGetMatchingUsers;
    this.tvGetMatchingUsersCountdown = tvGetMatchingUsersCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are dropped, so a caller that places the
    // root in a container may want the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since a true value would make LayoutInflater
    // return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_dating_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingChatListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed check jump straight to the error code below. Only the
    // first missing view is reported: if both ivFilter and progressBar were absent, the message
    // would name ivFilter, and the later gap would show up only once that one is present.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and infers its return type from the
      // variable, so a view of another class under this ID fails with ClassCastException rather
      // than null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llGetMatchingUsers;
      LinearLayout llGetMatchingUsers = ViewBindings.findChildViewById(rootView, id);
      if (llGetMatchingUsers == null) {
        break missingId;
      }

      id = R.id.llMatchingUsers;
      LinearLayout llMatchingUsers = ViewBindings.findChildViewById(rootView, id);
      if (llMatchingUsers == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rvNewMatch;
      RecyclerView rvNewMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMatch == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvGetMatchingUsers;
      TextView tvGetMatchingUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMatchingUsers == null) {
        break missingId;
      }

      id = R.id.tvGetMatchingUsersCountdown;
      TextView tvGetMatchingUsersCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMatchingUsersCountdown == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentDatingChatListBinding((LinearLayout) rootView, appBarLayout, bottomAppBar,
          ivFilter, ivUserAvatar, llEmpty, llGetMatchingUsers, llMatchingUsers, lottieAnimationView,
          progressBar, rvMessages, rvNewMatch, swipeRefreshLayout, tvGetMatchingUsers,
          tvGetMatchingUsersCountdown);
    }
    // Runs only after a break; id still holds the ID whose lookup failed, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
