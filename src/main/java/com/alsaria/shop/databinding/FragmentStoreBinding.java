/*
 * Wraps a layout rooted in a LinearLayout that holds a TabLayout, three TextViews and a
 * ViewPager2, and exposes each one as a final field. Callers get an instance from an inflate
 * overload or from bind on an existing view. bind resolves the five children in one fixed order
 * and throws on the first one missing, so no partly filled binding is ever returned.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.fragment_store: the gift type tabs, the sort buttons and the pager of one currency's store.
 */
public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvPriceHighToLow;

  @NonNull
  public final TextView tvPriceLowToHigh;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): the returned root has no parent, and the caller
    // must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the new root; when attachToParent is
    // true, the root is added to parent on the next line.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvNewest,
      @NonNull TextView tvPriceHighToLow,
      @NonNull TextView tvPriceLowToHigh,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvNewest = tvNewest;
    this.tvPriceHighToLow = tvPriceHighToLow;
    this.tvPriceLowToHigh = tvPriceLowToHigh;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      // findChildViewById is generic, so its result is cast to TabLayout without a check inside
      // the call. A view with this id but another type fails with ClassCastException at this
      // assignment; it does not return null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tvPriceHighToLow;
      TextView tvPriceHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHighToLow == null) {
        break missingId;
      }

      id = R.id.tvPriceLowToHigh;
      TextView tvPriceLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLowToHigh == null) {
        break missingId;
      }

      // If both tvNewest and viewPager2 are absent, the exception names tvNewest. tvNewest is
      // checked first, and the block is left at once.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentStoreBinding((LinearLayout) rootView, tabLayout, tvNewest, tvPriceHighToLow, tvPriceLowToHigh, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException thrown out of bind and both inflate
    // overloads, so a layout without these ids fails when the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
