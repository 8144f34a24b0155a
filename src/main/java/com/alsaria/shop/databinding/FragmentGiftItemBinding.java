/*
 * Keeps final references to four children of the gift list layout under a FrameLayout root. Both
 * inflate methods inflate detached, optionally add the root to parent, and pass it to bind. Bind
 * finds ivLoading, llEmpty, rvGifts and swipeRefreshLayout in that order and only then builds the
 * binding.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.fragment_gift_item: the paged gift grid in a swipe-refresh layout, with its loading and empty views.
 */
public final class FragmentGiftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public static FragmentGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout type, which is the type the root
   * is cast to in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout's own root. When attachToParent is true
    // the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentGiftItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoading,
      @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvGifts,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llEmpty = llEmpty;
    this.rvGifts = rvGifts;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the view not found. A layout without rvGifts passes ivLoading and
    // llEmpty, reports rvGifts, and never looks up swipeRefreshLayout.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, and a root of another type throws
      // ClassCastException.
      return new FragmentGiftItemBinding((FrameLayout) rootView, ivLoading, llEmpty, rvGifts, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
