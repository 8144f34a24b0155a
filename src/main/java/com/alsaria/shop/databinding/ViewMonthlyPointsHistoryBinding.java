/*
 * Wraps the monthly points history layout, a LinearLayout root holding a RecyclerView and a
 * TextView, in typed final fields. Both inflate overloads end in bind, which finds each child
 * once. A root that has already been inflated can also be passed straight to bind.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMonthlyPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public static ViewMonthlyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthlyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_monthly_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewMonthlyPointsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvShowDetail) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.tvShowDetail = tvShowDetail;
  }

  @NonNull
  public static ViewMonthlyPointsHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after an early break, it still holds the id whose
      // view was not found.
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvShowDetail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than with
      // the missing-view error.
      return new ViewMonthlyPointsHistoryBinding((LinearLayout) rootView, rvHistory, tvShowDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
